/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.jobInformation;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Slot ids in the order they were added, with the wafer id of each.
 */
public class SlotCollection implements Serializable {
	private LinkedHashMap mapWaferId = new LinkedHashMap();
	public Iterator getSlot(){
		return this.mapWaferId.keySet().iterator();
	}
	public String getWaferId(String sSlotIdParam){
		return (String)this.mapWaferId.get(sSlotIdParam);
	}
	/** Adds one more slot with its wafer id. */
	public void setWaferId(String sSlotIdParam,String sWaferIdParam){
		this.mapWaferId.put(sSlotIdParam,sWaferIdParam);
	}
}
