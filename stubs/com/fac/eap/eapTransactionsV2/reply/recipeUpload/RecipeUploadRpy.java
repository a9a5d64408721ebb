/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.recipeUpload;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class RecipeUploadRpy extends Transaction {
	private String sPPID;
	private String sChecksum;
	public RecipeUploadRpy(){
		super("RECIPE_UPLOAD_RPY");
	}
	public void setPPID(String sPPIDParam){
		this.sPPID = sPPIDParam;
	}
	public void setChecksum(String sChecksumParam){
		this.sChecksum = sChecksumParam;
	}
}
