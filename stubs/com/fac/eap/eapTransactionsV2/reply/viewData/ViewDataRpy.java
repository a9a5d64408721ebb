/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.viewData;

import com.fac.eap.eapTransactionsV2.base.Transaction;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.ItemDataCollection;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.ItemDataObj;

import java.util.Iterator;

public class ViewDataRpy extends Transaction {
	private ItemDataCollection vItemData = new ItemDataCollection();
	public ViewDataRpy(){
		super("VIEW_DATA_RPY");
	}
	public Iterator getItemData(){
		return this.vItemData.iterator();
	}
	/** Adds one more item. */
	public void setItemData(ItemDataObj itemParam){
		this.vItemData.add(itemParam);
	}
}
