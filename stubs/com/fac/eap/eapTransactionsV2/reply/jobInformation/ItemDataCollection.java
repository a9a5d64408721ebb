/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.jobInformation;

import java.util.ArrayList;

/**
 * A list of ItemDataObj.
 */
public class ItemDataCollection extends ArrayList {
}
