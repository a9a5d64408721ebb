/*
 * Wraps the shared publisher setup for one topic: the constructor only stores the JNDI context
 * factory, provider URL, connection factory, topic name and equipment id, and initAppletPublish
 * hands them to the parent's initialisePublisher and returns its success flag.
 */
package com.fa.jms.applet;

import com.fa.jms.utilities.JmsPublishParent;

public class JmsAppletPublisher extends JmsPublishParent {
	private String sCtxFactory;
	private String sProviderUrl;
	private String sConFactory;
	private String sPublishTopic;
	private String sEqpID;	
	public JmsAppletPublisher(String sContextFactoryParam,String sProviderUrlParam,String sConnectionFactoryParam,
		String sPublishTopicNameParam,String sEqpIdParam){
		this.sCtxFactory = sContextFactoryParam;
		this.sProviderUrl = sProviderUrlParam;
		this.sConFactory = sConnectionFactoryParam;
		this.sPublishTopic = sPublishTopicNameParam;
		this.sEqpID = sEqpIdParam;
	}				
	public boolean initAppletPublish(){
		return super.initialisePublisher(this.sCtxFactory,this.sProviderUrl,this.sConFactory,this.sPublishTopic,this.sEqpID);		
	}						
}
