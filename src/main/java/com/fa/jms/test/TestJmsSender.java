/*
 * Plays the equipment side of a JMS message exchange for testing: a listener subclass answers each
 * incoming transaction by building a reply or follow-up object and sending it through a freshly
 * initialised JmsEAPSender. The field jobRpy carries state between transactions: job information
 * replies add lots, port IDs and batch numbers to it, running-lot requests read it, and job
 * manager requests prune it through removeJob before sending it. A running-lot request therefore
 * returns lots only after at least one job information reply has been processed. main starts the
 * listener and then sends one alarm request.
 */
package com.fa.jms.test;

import com.fa.jms.eap.JmsEAPListener;
import com.fa.jms.eap.JmsEAPSender;
import com.fa.object.Lot;
import com.fac.eap.eapTransactionsV2.base.Transaction;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.CarrierCollection;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.ItemDataObj;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.JobInformationRpy;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.SlotCollection;
import com.fac.eap.eapTransactionsV2.reply.jobManager.JobManagerRpy;
import com.fac.eap.eapTransactionsV2.reply.ppidList.PPIDListRpy;
import com.fac.eap.eapTransactionsV2.reply.recipeBodyCheck.RecipeBodyCheckRpy;
import com.fac.eap.eapTransactionsV2.reply.recipeUpload.RecipeUploadRpy;
import com.fac.eap.eapTransactionsV2.reply.remoteCommand.RemoteCommandRpy;
import com.fac.eap.eapTransactionsV2.reply.runningLotInfo.RunningLotInfoRpy;
import com.fac.eap.eapTransactionsV2.reply.viewData.ViewDataRpy;
import com.fac.eap.eapTransactionsV2.request.jobInformation.JobInformationReq;
import com.fac.eap.eapTransactionsV2.request.jobManager.JobManagerReq;
import com.fac.eap.eapTransactionsV2.request.recipeBodyCheck.RecipeBodyCheckReq;
import com.fac.eap.eapTransactionsV2.request.recipeUpload.RecipeUploadReq;
import com.fac.eap.eapTransactionsV2.request.remoteCommand.RemoteCommandReq;
import com.fac.eap.eapTransactionsV2.request.reportAlarm.ReportAlarmReq;
import com.fac.eap.eapTransactionsV2.request.runningLotInfo.RunningLotInfoReq;

import java.util.Enumeration;
import java.util.Iterator;

import javax.naming.Context;

public class TestJmsSender extends JmsEAPListener {
	/** JNDI provider URL, from the system property java.naming.provider.url. */
	private static final String sProviderUrl = System.getProperty(Context.PROVIDER_URL,"rmi://203.0.113.82:1099");
	/**
	 * Shared between transactions and replaced wholesale by removeJob, so any reference taken
	 * before a removal keeps the old lot list.
	 */
	JobManagerRpy jobRpy = new JobManagerRpy();
	/**
	 * Dispatches on the transaction name through independent if blocks rather than else-if, so
	 * every test runs for each call. The first six names are matched case-sensitively with equals
	 * and the last three with equalsIgnoreCase. Each sending branch builds its own sender and
	 * calls initEapSender before sendJmsMessage.
	 */
	public void processTransaction(Transaction transParam) {
		System.out.println("Receive Trans: " + transParam.getTransName());

		
		if(transParam.getTransName().equals("PPID_LIST_REQ")){
			PPIDListRpy PPIDRpy =new PPIDListRpy();
			PPIDRpy.setErrorCode(0);
			PPIDRpy.setErrorDesc("Only test_ppid");
			PPIDRpy.setEquipmentID("111");
			PPIDRpy.setTid("2000222");
			// Runs 450 times, for i from 50 to 499, passing "PPID_50" through "PPID_499" to
			// setPPID.
			for(int i=50;i<500;i++){
				PPIDRpy.setPPID("PPID_"+i);
			}
			
			
		JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
			    sProviderUrl,
			    "JmsQueueConnectionFactory",
			    "DCFSI03EAPToGUI",
			    "DCFSI03EAPToGUI",
			    "0",
			    10);
		
		testSender.initEapSender();
	  testSender.sendJmsMessage(PPIDRpy);
	  System.out.println("Already Send");
}
		if(transParam.getTransName().equals("RECIPE_UPLOAD_REQ")){
			// The cast relies on the name matching the object's class; a mismatched object throws
			// ClassCastException here.
			RecipeUploadReq PPBodyReq=(RecipeUploadReq)transParam;
		
			RecipeUploadRpy PPBodyRpy =new RecipeUploadRpy();
			PPBodyRpy.setErrorCode(0);
			PPBodyRpy.setErrorDesc("Only test_PPBody");
			PPBodyRpy.setEquipmentID(PPBodyReq.getEquipmentID());
			PPBodyRpy.setTid("2000222");
			PPBodyRpy.setPPID(PPBodyReq.getPPID());
			PPBodyRpy.setChecksum("334234");
			
			// The target queue depends on the requested PPID: a PPID of "R1" gives the queue
			// "DCFSI03R1EAPToGUI".
			String queueName="DCFSI03"+PPBodyReq.getPPID()+"EAPToGUI";
			
			JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
				    sProviderUrl,
				    "JmsQueueConnectionFactory",
				    queueName,
				   queueName,
				    "0",
				    10);
			
			testSender.initEapSender();
		  testSender.sendJmsMessage(PPBodyRpy);
		  System.out.println("Already Send");
		  
		  
		  // After replying to the upload, a body check request with a fixed checksum goes to a
		  // separate fixed queue; the RECIPE_BODY_CHECK_RPY branch below prints the checksums of
		  // such a reply.
		  RecipeBodyCheckReq PPBodyCheckReq =new RecipeBodyCheckReq();
		  PPBodyCheckReq.setChecksum("1234567");
		  PPBodyCheckReq.setPPID(PPBodyReq.getPPID());
		  PPBodyCheckReq.setEquipmentID("DCFSI03");
		  
		   String queueName1="DCFSI03"+"CHECKBODY"+"EAPToGUI";
			
			JmsEAPSender testSender1 = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
				    sProviderUrl,
				    "JmsQueueConnectionFactory",
				    queueName1,
				    queueName1,
				    "0",
				    10);
			
			testSender1.initEapSender();
			testSender1.sendJmsMessage(PPBodyCheckReq);
			System.out.println("Already Send");
	
}
		if(transParam.getTransName().equals("RECIPE_BODY_CHECK_RPY")){
			RecipeBodyCheckRpy PPBodyCheckRpy=(RecipeBodyCheckRpy)transParam;
			System.out.println(PPBodyCheckRpy.getRpyChecksum()+"="+PPBodyCheckRpy.getReqChecksum());
			System.out.println(PPBodyCheckRpy.getErrorCode()+","+PPBodyCheckRpy.getErrorDesc());
		}
		
		
		if(transParam.getTransName().equals("RUNNING_LOT_INFO_REQ")){
			RunningLotInfoReq lotReq=(RunningLotInfoReq)transParam;
			
			RunningLotInfoRpy lotRpy = new RunningLotInfoRpy();
			// Copies every lot held in jobRpy, with its batch number and port ID keyed by lot ID;
			// the reply lists no lots if jobRpy is empty.
			for(Iterator it=jobRpy.getLotList();it.hasNext();){
				Lot lot=(Lot)it.next();
				String lotId=lot.getLotid();
				lotRpy.addLot(lot);
				lotRpy.addBatchNo(lotId,jobRpy.getBatchNoByLotId(lotId));
				lotRpy.addPortId(lotId,jobRpy.getPortIdByLotId(lotId));
			}
			
			lotRpy.setEquipmentID(lotReq.getEquipmentID());
			lotRpy.setErrorCode(0);
			lotRpy.setEqpStatus("OnLine");
			  // Unlike the other senders, the two queue-name arguments differ here.
			  JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
					  sProviderUrl,
					    "JmsQueueConnectionFactory",
					    "DCFSI03"+"EAPToGUI",
					    "portEAPToGUI",
					    "0",
					    10);
			  testSender.initEapSender();
			  testSender.sendJmsMessage(lotRpy);
			  System.out.println("Already Send "+"RunningLotInfoRpy");
			}
		
		if(transParam.getTransName().equals("JOB_INFORMATION_RPY")){
			// An empty request with error code 0 is sent before the incoming reply is read.
			JobInformationReq jobReq = new JobInformationReq();
			jobReq.setErrorCode(0);
			  JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
					  sProviderUrl,
					    "JmsQueueConnectionFactory",
					    "DCFSI03"+"EAPToGUI",
					    "DCFSI03"+"EAPToGUI",
					    "0",
					    10);
			  testSender.initEapSender();
			  testSender.sendJmsMessage(jobReq);
			  System.out.println("Already Send "+"JobInformationReq");
			  JobInformationRpy jobInfoRpy=(JobInformationRpy)transParam;
			  Enumeration it=jobInfoRpy.getCarrierCollection();
			  
			  // Each carrier becomes a Lot whose ID is the carrier ID; its port ID and the reply's
			  // job ID, stored as the batch number, are recorded in jobRpy under that same ID.
			  while(it.hasMoreElements()){
				  CarrierCollection carrierColl=(CarrierCollection)it.nextElement();
				  Lot lot=new Lot();
				  lot.setLotid(carrierColl.getCarrierID());
				  lot.setStatusID(carrierColl.getLotStatus());
				  lot.setCurMainQty(carrierColl.getQty());
				  lot.setRecpID(carrierColl.getPPID());
				  lot.setLotType(carrierColl.getLotType());
				  jobRpy.addLot(lot);
				  jobRpy.addPortId(carrierColl.getCarrierID(),carrierColl.getPortId());
				  jobRpy.addBatchNo(carrierColl.getCarrierID(),jobInfoRpy.getJobID());
			  }
			 
			  jobRpy.setEquipmentID(jobInfoRpy.getEquipmentID());
	
			  
			  
			  // The enumeration variable is reused for the slot collection, and the wafer ID of
			  // each slot is only printed, not stored.
			  it=jobInfoRpy.getSlotCollection();
			  while(it.hasMoreElements()){
				  SlotCollection slot=(SlotCollection)it.nextElement();
				  for(Iterator it1=slot.getSlot();it1.hasNext();){
					  String slotId=(String)it1.next();
					  System.out.println("wafer:"+slot.getWaferId(slotId));
				  }
			  }
			  System.out.println("Operator:"+jobInfoRpy.getOperatorId());
		
		}
		
		
if(transParam.getTransName().equals("VIEW_DATA_REQ")){
	
			  
			  ViewDataRpy viewRpy = new ViewDataRpy();
			  viewRpy.setErrorCode(0);
			  // Builds four items, for i from 1 to 4, with string values from concatenation: for i
			  // = 2 the value is "21", max "23", min "22" and target "12". Only item 3 has a null
			  // DisplayWaferID.
			  for(int i=1;i<5;i++){
				  ItemDataObj itemObj = new ItemDataObj();
				  itemObj.ItemName = "ItemName"+i;
				  itemObj.LotID = "TESTLOT01";
				  if(i!=3){
				   itemObj.DisplayWaferID = "waferId";
				   itemObj.DisplaySiteID = "siteId"+i;
				  }else{
					   itemObj.DisplayWaferID = null;
					   itemObj.DisplaySiteID = "siteId"+i;
				  }
				   itemObj.value = i+"1";
				   itemObj.maxValue =i+"3";
				   itemObj.minValue =i+"2";
				   itemObj.targetValue = "1"+i;
				   viewRpy.setItemData(itemObj);
			  }
					  
			  
			  
			  JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
					  sProviderUrl,
					    "JmsQueueConnectionFactory",
					    "DCFSI03EAPToGUI",
					    "DCFSI03EAPToGUI",
					    "0",
					    10);
			  testSender.initEapSender();
			  testSender.sendJmsMessage(viewRpy);
			  for(Iterator ite=viewRpy.getItemData();ite.hasNext();){
				  ItemDataObj itemObj=(ItemDataObj)ite.next();
				  System.out.println(itemObj.ItemName);
			  }
			   System.out.println("Already Send "+"ViewDataRpy");
		
		}
		
		if(transParam.getTransName().equalsIgnoreCase("JOB_MANAGER_REQ")){
			JobManagerReq jobReq = (JobManagerReq)transParam;
			// Pruning runs first, so the jobRpy sent below holds only the lots left after removing
			// the batch.
			removeJob(jobReq.getBatchId());
			jobRpy.setEquipmentID(jobReq.getEquipmentID());
			jobRpy.setErrorCode(0);
			  JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
					  sProviderUrl,
					    "JmsQueueConnectionFactory",
					    "DCFSI03"+"EAPToGUI",
					    "DCFSI03"+"EAPToGUI",
					    "0",
					    10);
			  testSender.initEapSender();
			  testSender.sendJmsMessage(jobRpy);
		}
		
		if(transParam.getTransName().equalsIgnoreCase("REMOTE_COMMAND_REQ")){
			RemoteCommandReq cmdReq = (RemoteCommandReq)transParam;
			RemoteCommandRpy cmdRpy = new RemoteCommandRpy();
			cmdRpy.setErrorCode(0);
			cmdRpy.setErrorDesc("Only Test");
			System.out.println("Receive command: "+cmdReq.getCommand()+","+cmdReq.getEquipmentID());
			   JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
					  sProviderUrl,
					    "JmsQueueConnectionFactory",
					    "DCFSI03"+"EAPToGUI",
					    "DCFSI03"+"EAPToGUI",
					    "0",
					    10);
			  testSender.initEapSender();
			  testSender.sendJmsMessage(cmdRpy);
			  
			  
		}
		// Alarm replies are only logged; nothing is sent back.
		if(transParam.getTransName().equalsIgnoreCase("REPORT_ALARM_RPY")){
			System.out.println("process Trans "+transParam.getTransName());
		}
		  
	}
	
	

	/**
	 * Removes from jobRpy every lot whose batch number is a suffix of the trimmed batch ID. It
	 * builds a new JobManagerRpy holding the kept lots, with their port IDs and batch numbers, and
	 * assigns it to jobRpy only after the loop. A null or blank ID changes nothing. Example: " J12
	 * " trims to "J12", which removes lots with batch number "J12" or "2" but keeps "J13". If an
	 * exception occurs in the loop, it is printed and jobRpy keeps its previous contents.
	 */
	private void removeJob(String batchId){
		if (batchId == null){
			batchId = "";
		}
		batchId = batchId.trim();
		if ("".equals(batchId)){
			return;
		}
		try {
			JobManagerRpy newJobRpy = new JobManagerRpy();
			
			for(Iterator it=jobRpy.getLotList();it.hasNext();){
				Lot lot=(Lot)it.next();
				String lotId=lot.getLotid();
				if (!batchId.endsWith(jobRpy.getBatchNoByLotId(lotId))){
					newJobRpy.addLot(lot);
					newJobRpy.addPortId(lotId,jobRpy.getPortIdByLotId(lotId));
					newJobRpy.addBatchNo(lotId,jobRpy.getBatchNoByLotId(lotId));
				}
			}
			jobRpy = newJobRpy;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Starts a listener on the DCFSI03GUIToEAP queue, so incoming transactions reach
	 * processTransaction. It then sends one alarm request with fixed field values to the CHECKBODY
	 * queue, the same queue that receives the recipe body check requests.
	 */
	public static void main(String[] args) throws Exception{
		System.out.println("begin run");
		
	TestJmsSender testListener = new TestJmsSender();
	testListener.initEapListener("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
		    sProviderUrl,
		    "JmsQueueConnectionFactory",
		    "DCFSI03GUIToEAP");
	testListener.startEapListener();
	
	
	System.out.println("Runing...");

	
ReportAlarmReq alarmReq = new ReportAlarmReq();
alarmReq.setEquipmentID("DCFSI03");
alarmReq.setAlarmCode(222L);
alarmReq.setAlarmId("11111111,1");
alarmReq.setAlarmText("This is a test, priority is 1");
alarmReq.setChamberId("2005-01-20 15:36:02");
alarmReq.setAlarmState(1);
JmsEAPSender testSender = new JmsEAPSender("org.exolab.jms.jndi.rmi.RmiJndiInitialContextFactory",
	    sProviderUrl,
	    "JmsQueueConnectionFactory",
	    "DCFSI03"+"CHECKBODY"+"EAPToGUI",
	    "DCFSI03"+"CHECKBODY"+"EAPToGUI",
	    "0",
	    10);

testSender.initEapSender();
testSender.sendJmsMessage(alarmReq);
System.out.println("Already Send");

}
	
}
