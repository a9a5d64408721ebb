/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.jobInformation;

import java.io.Serializable;

/**
 * One carrier of a job and the lot it holds.
 */
public class CarrierCollection implements Serializable {
	private String sCarrierID;
	private String sLotStatus;
	private int nQty;
	private String sPPID;
	private String sLotType;
	private String sPortId;
	public String getCarrierID(){
		return this.sCarrierID;
	}
	public void setCarrierID(String sCarrierIDParam){
		this.sCarrierID = sCarrierIDParam;
	}
	public String getLotStatus(){
		return this.sLotStatus;
	}
	public void setLotStatus(String sLotStatusParam){
		this.sLotStatus = sLotStatusParam;
	}
	public int getQty(){
		return this.nQty;
	}
	public void setQty(int nQtyParam){
		this.nQty = nQtyParam;
	}
	public String getPPID(){
		return this.sPPID;
	}
	public void setPPID(String sPPIDParam){
		this.sPPID = sPPIDParam;
	}
	public String getLotType(){
		return this.sLotType;
	}
	public void setLotType(String sLotTypeParam){
		this.sLotType = sLotTypeParam;
	}
	public String getPortId(){
		return this.sPortId;
	}
	public void setPortId(String sPortIdParam){
		this.sPortId = sPortIdParam;
	}
}
