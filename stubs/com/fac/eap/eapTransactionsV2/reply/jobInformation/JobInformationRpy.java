/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.jobInformation;

import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A job: its id, operator, carriers and slots.
 */
public class JobInformationRpy extends Transaction {
	private String sJobID;
	private String sOperatorId;
	private Vector vCarrier = new Vector();
	private Vector vSlot = new Vector();
	public JobInformationRpy(){
		super("JOB_INFORMATION_RPY");
	}
	public String getJobID(){
		return this.sJobID;
	}
	public void setJobID(String sJobIDParam){
		this.sJobID = sJobIDParam;
	}
	public String getOperatorId(){
		return this.sOperatorId;
	}
	public void setOperatorId(String sOperatorIdParam){
		this.sOperatorId = sOperatorIdParam;
	}
	public Enumeration getCarrierCollection(){
		return this.vCarrier.elements();
	}
	/** Adds one more carrier. */
	public void setCarrierCollection(CarrierCollection carrierParam){
		this.vCarrier.addElement(carrierParam);
	}
	public Enumeration getSlotCollection(){
		return this.vSlot.elements();
	}
	/** Adds one more slot collection. */
	public void setSlotCollection(SlotCollection slotParam){
		this.vSlot.addElement(slotParam);
	}
}
