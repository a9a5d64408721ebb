/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.request.recipeUpload;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class RecipeUploadReq extends Transaction {
	private String sPPID;
	public RecipeUploadReq(){
		super("RECIPE_UPLOAD_REQ");
	}
	public String getPPID(){
		return this.sPPID;
	}
	public void setPPID(String sPPIDParam){
		this.sPPID = sPPIDParam;
	}
}
