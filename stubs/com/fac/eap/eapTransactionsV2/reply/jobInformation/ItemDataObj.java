/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.jobInformation;

import java.io.Serializable;

/**
 * One item of view data.
 */
public class ItemDataObj implements Serializable {
	public String ItemName;
	public String LotID;
	public String DisplayWaferID;
	public String DisplaySiteID;
	public String value;
	public String maxValue;
	public String minValue;
	public String targetValue;
}
