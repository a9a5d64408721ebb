/*
 * Stand-in for the EAP transaction library's lot (com.fa.object.Lot), which no registry serves:
 * only the members that this project calls.
 */
package com.fa.object;

import java.io.Serializable;

public class Lot implements Serializable {
	private String sLotid;
	private String sStatusID;
	private int nCurMainQty;
	private String sRecpID;
	private String sLotType;
	public String getLotid(){
		return this.sLotid;
	}
	public void setLotid(String sLotidParam){
		this.sLotid = sLotidParam;
	}
	public void setStatusID(String sStatusIDParam){
		this.sStatusID = sStatusIDParam;
	}
	public void setCurMainQty(int nCurMainQtyParam){
		this.nCurMainQty = nCurMainQtyParam;
	}
	public void setRecpID(String sRecpIDParam){
		this.sRecpID = sRecpIDParam;
	}
	public void setLotType(String sLotTypeParam){
		this.sLotType = sLotTypeParam;
	}
}
