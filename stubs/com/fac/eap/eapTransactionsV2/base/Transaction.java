/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.base;

import java.io.Serializable;

/**
 * A transaction between the operator GUI and the EAP: its name, id, equipment and error.
 */
public class Transaction implements Serializable {
	private String sTransName;
	private String sTid;
	private String sEquipmentID;
	private int nErrorCode;
	private String sErrorDesc;
	public Transaction(String sTransNameParam){
		this.sTransName = sTransNameParam;
	}
	public String getTransName(){
		return this.sTransName;
	}
	public String getTid(){
		return this.sTid;
	}
	public void setTid(String sTidParam){
		this.sTid = sTidParam;
	}
	public String getEquipmentID(){
		return this.sEquipmentID;
	}
	public void setEquipmentID(String sEquipmentIDParam){
		this.sEquipmentID = sEquipmentIDParam;
	}
	public int getErrorCode(){
		return this.nErrorCode;
	}
	public void setErrorCode(int nErrorCodeParam){
		this.nErrorCode = nErrorCodeParam;
	}
	public String getErrorDesc(){
		return this.sErrorDesc;
	}
	public void setErrorDesc(String sErrorDescParam){
		this.sErrorDesc = sErrorDescParam;
	}
}
