/*
 * Keeps one process-wide list of running request timers, shared by senders that add them,
 * listeners that stop them on reply, and timeout tasks that read their requests. Lookups compare
 * tids without regard to case and stop at the first match.
 */
package com.fa.jms.eapTimer;

import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.util.Enumeration;
import java.util.Vector;

public class TimerContainer {
	private static Vector vTimer = new Vector();
	public static void addTimer(JmsTimer timerParam){		
		try {			
			vTimer.addElement(timerParam);
		} catch (Exception e) {			
			e.printStackTrace();
		}							
	}
	/**
	 * Cancels and drops the first timer whose tid matches; others with the same tid stay. A null
	 * tid or a timer without a request throws inside the try and is only printed.
	 */
	public static void removeTimer(String transIdParam){
		if(vTimer == null) return ;
		Enumeration elem = vTimer.elements();			
		try {
			while(elem.hasMoreElements()){
				JmsTimer timer =(JmsTimer)elem.nextElement();
				if(transIdParam.equalsIgnoreCase(timer.getTrans().getTid())){
					timer.endTransTimer();
					vTimer.removeElement(timer);
					break;
				}
			}	
		} catch (Exception e) {			
			e.printStackTrace();
		}				
	}
	/**
	 * Returns the matching request, or null when no timer holds that tid.
	 */
	public static Transaction getTrans(String transIdParam){	
		Transaction trans = null;
		if(vTimer == null) return null;
		Enumeration elem = vTimer.elements();			
		try {
			while(elem.hasMoreElements()){
				JmsTimer timer =(JmsTimer)elem.nextElement();
				if(transIdParam.equalsIgnoreCase(timer.getTrans().getTid())){					
					trans = timer.getTrans();					
					break;
				}
			}	
		} catch (Exception e) {		
			e.printStackTrace();
		}		
		return 	trans;
	}
}
