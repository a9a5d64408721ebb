/*
 * Builds a topic publisher for equipment DCFSI04 through an RMI JNDI context factory and publishes
 * one text message under the key Lot. It also fills an item collection with three sample rows.
 */
package com.fa.jms.test;

import com.fa.jms.applet.JmsAppletPublisher;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.ItemDataCollection;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.ItemDataObj;

import javax.naming.Context;

public class TestJmsPublish {
	/** JNDI provider URL, from the system property java.naming.provider.url. */
	private static final String sProviderUrl = System.getProperty(Context.PROVIDER_URL,"rmi://203.0.113.82:1099/JndiServer");
	public static void main(String[] args){
		JmsAppletPublisher testPublish = new JmsAppletPublisher("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
		sProviderUrl,"JmsTopicConnectionFactory","DCFSI04AppletJms","DCFSI04");		
		ItemDataCollection vData= new ItemDataCollection();
		ItemDataObj itemObj;
		for(int i=1;i<4;i++){
			itemObj = new ItemDataObj();
			itemObj.ItemName = "上Item上Name上";
			itemObj.LotID ="中lot中Id1中";
			itemObj.DisplayWaferID = "下waferId下";
			// For i = 2 the site id ends in /2 and the target value is 12.
			itemObj.DisplaySiteID= "siteId_/"+i;
			itemObj.value = String.valueOf(i);
			itemObj.maxValue = String.valueOf(i);
			itemObj.minValue = String.valueOf(i);
			itemObj.targetValue = "1"+i;
			vData.add(itemObj);
		}
		// Any exception from setup or publishing is printed, not rethrown.
		try{
			testPublish.initAppletPublish();
			testPublish.publishJmsMessage("Lot","GUI09.2,Lot流程结束");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
