/*
 * Runs the EAP simulator TestJmsSender in a child JVM and plays the GUI side against it. Requests
 * go out on DCFSI03GUIToEAP, replies are taken by transaction name from three Inboxes, and what
 * the simulator prints is checked line by line. startSender opens the Inboxes first, launches the
 * process with the same java, classpath and provider URL, and waits for it to print Runing...
 * before any test runs. A daemon thread copies every output line into lOutput, which awaitLine
 * scans; the list grows for the whole class, so a line printed earlier still satisfies a later
 * wait. One simulator process serves every test of the class.
 */
package com.fa.jms.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fa.jms.Inbox;
import com.fa.jms.eap.JmsEAPSender;
import com.fa.object.Lot;
import com.fac.eap.eapTransactionsV2.base.Transaction;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.CarrierCollection;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.ItemDataObj;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.JobInformationRpy;
import com.fac.eap.eapTransactionsV2.reply.jobInformation.SlotCollection;
import com.fac.eap.eapTransactionsV2.reply.jobManager.JobManagerRpy;
import com.fac.eap.eapTransactionsV2.reply.recipeBodyCheck.RecipeBodyCheckRpy;
import com.fac.eap.eapTransactionsV2.reply.viewData.ViewDataRpy;
import com.fac.eap.eapTransactionsV2.request.jobManager.JobManagerReq;
import com.fac.eap.eapTransactionsV2.request.recipeUpload.RecipeUploadReq;
import com.fac.eap.eapTransactionsV2.request.remoteCommand.RemoteCommandReq;
import com.fac.eap.eapTransactionsV2.request.runningLotInfo.RunningLotInfoReq;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.naming.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The EAP simulator started as a user starts it, in a process of its own; the test is the GUI side.
 */
public class TestJmsSenderTest {
	private static Process procSender;
	/**
	 * Every line the child process printed, in order. It is guarded by its own monitor, which the
	 * reader thread notifies after each add.
	 */
	private static final List lOutput = new ArrayList();
	private static Inbox inboxEapToGui;
	private static Inbox inboxCheckBody;
	private static Inbox inboxRecipe;

	@BeforeClass
	public static void startSender() throws Exception {
		// The Inboxes listen before the simulator starts, so the alarm it sends at start, checked
		// in sendsAlarmAtStart, has a listener to land in.
		inboxEapToGui = Inbox.open("DCFSI03EAPToGUI");
		inboxCheckBody = Inbox.open("DCFSI03CHECKBODYEAPToGUI");
		inboxRecipe = Inbox.open("DCFSI03RCP1EAPToGUI");
		// The provider URL is passed on as a system property so the child finds the same JNDI
		// provider. Stderr is merged into stdout, so awaitLine also sees error output.
		procSender = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			"-D" + Context.PROVIDER_URL + "=" + Inbox.PROVIDER_URL,
			"-cp", System.getProperty("java.class.path"), TestJmsSender.class.getName())
			.redirectErrorStream(true).start();
		Thread reader = new Thread() {
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(procSender.getInputStream()));
					// Reading ends when the stream closes, as when the process is destroyed, or on
					// a read error, which the catch ends quietly.
					for (String sLine; (sLine = in.readLine()) != null;) {
						synchronized (lOutput) {
							lOutput.add(sLine);
							lOutput.notifyAll();
						}
					}
				} catch (Exception e) {
				}
			}
		};
		// Daemon, so a blocked read never keeps the test JVM alive.
		reader.setDaemon(true);
		reader.start();
		// Tests start only once the simulator reports that it is running; otherwise the class
		// setup fails after 10 s.
		awaitLine("Runing...");
	}

	@AfterClass
	public static void stopSender() {
		procSender.destroy();
		inboxEapToGui.closeConnection();
		inboxCheckBody.closeConnection();
		inboxRecipe.closeConnection();
	}

	/**
	 * Waits up to 10 s for a line equal to the given one, an exact match and not a substring. wait
	 * releases the lOutput monitor so the reader thread can add lines, and the loop checks again
	 * after each wake-up. On failure the message lists everything printed so far.
	 */
	private static void awaitLine(String sLineParam) throws Exception {
		long nEnd = System.currentTimeMillis() + 10000;
		synchronized (lOutput) {
			while (!lOutput.contains(sLineParam)) {
				long nLeft = nEnd - System.currentTimeMillis();
				if (nLeft <= 0) {
					fail("TestJmsSender did not print " + sLineParam + "; it printed " + lOutput);
				}
				lOutput.wait(nLeft);
			}
		}
	}

	/**
	 * Each call builds and initialises a new sender for equipment DCFSI03.
	 */
	private static void send(Transaction transParam) {
		JmsEAPSender sender = new JmsEAPSender(Inbox.CONTEXT_FACTORY, Inbox.PROVIDER_URL, Inbox.QUEUE_FACTORY,
			"DCFSI03GUIToEAP", "DCFSI03");
		assertTrue(sender.initEapSender());
		sender.sendJmsMessage(transParam);
	}

	@Test
	public void sendsAlarmAtStart() throws Exception {
		Transaction alarm = inboxCheckBody.take("REPORT_ALARM_REQ");
		assertEquals("DCFSI03", alarm.getEquipmentID());
		// The field holds a Long, so the expected value is a Long too: assertEquals on objects
		// uses equals, and Integer 222 would not equal Long 222.
		assertEquals(Long.valueOf(222), Inbox.field(alarm, "nAlarmCode"));
	}

	@Test
	public void answersPpidList() throws Exception {
		send(new Transaction("PPID_LIST_REQ"));
		Vector vPPID = (Vector)Inbox.field(inboxEapToGui.take("PPID_LIST_RPY"), "vPPID");
		// 450 entries from PPID_50 to PPID_499, since 499 minus 50 plus 1 is 450.
		assertEquals(450, vPPID.size());
		assertEquals("PPID_50", vPPID.firstElement());
		assertEquals("PPID_499", vPPID.lastElement());
	}

	@Test
	public void answersRecipeUploadThenAsksBodyCheck() throws Exception {
		RecipeUploadReq req = new RecipeUploadReq();
		req.setPPID("RCP1");
		req.setEquipmentID("DCFSI03");
		send(req);
		// The upload reply arrives on the RCP1 queue and the body check request for the same PPID
		// arrives on the check-body queue, each with its own checksum.
		Transaction rpy = inboxRecipe.take("RECIPE_UPLOAD_RPY");
		assertEquals("RCP1", Inbox.field(rpy, "sPPID"));
		assertEquals("334234", Inbox.field(rpy, "sChecksum"));
		Transaction check = inboxCheckBody.take("RECIPE_BODY_CHECK_REQ");
		assertEquals("RCP1", Inbox.field(check, "sPPID"));
		assertEquals("1234567", Inbox.field(check, "sChecksum"));
	}

	@Test
	public void printsBodyCheckReply() throws Exception {
		RecipeBodyCheckRpy rpy = new RecipeBodyCheckRpy();
		rpy.setReqChecksum("111");
		rpy.setRpyChecksum("222");
		rpy.setErrorCode(3);
		rpy.setErrorDesc("checksum differs");
		send(rpy);
		// The values are expected in this printed order: reply checksum, then request checksum,
		// then error code and description.
		awaitLine("222=111");
		awaitLine("3,checksum differs");
	}

	/**
	 * Builds a job with one carrier and one slot. The wafer id is W_ plus the carrier id and the
	 * operator is OP_ plus the job id, so the output checks below can find this job's lines.
	 */
	private static JobInformationRpy jobInformation(String sJobIDParam, String sCarrierIDParam, String sPortIdParam) {
		JobInformationRpy job = new JobInformationRpy();
		job.setJobID(sJobIDParam);
		job.setOperatorId("OP_" + sJobIDParam);
		job.setEquipmentID("DCFSI03");
		CarrierCollection carrier = new CarrierCollection();
		carrier.setCarrierID(sCarrierIDParam);
		carrier.setPortId(sPortIdParam);
		carrier.setQty(25);
		job.setCarrierCollection(carrier);
		SlotCollection slot = new SlotCollection();
		slot.setWaferId("1", "W_" + sCarrierIDParam);
		job.setSlotCollection(slot);
		return job;
	}

	/**
	 * Collects the lot ids in iteration order, so the list equality checks below also check order.
	 */
	private static List lotIds(Iterator itParam) {
		List lLotId = new ArrayList();
		while (itParam.hasNext()) {
			lLotId.add(((Lot)itParam.next()).getLotid());
		}
		return lLotId;
	}

	private static JobManagerRpy jobManager(String sBatchIdParam) throws Exception {
		JobManagerReq req = new JobManagerReq();
		req.setBatchId(sBatchIdParam);
		req.setEquipmentID("DCFSI03");
		send(req);
		// The cast is needed because take returns the base type; the reply is expected to be a
		// JobManagerRpy.
		return (JobManagerRpy)inboxEapToGui.take("JOB_MANAGER_RPY");
	}

	@Test
	public void keepsJobStateFromJobInformationToRunningLotsAndJobManager() throws Exception {
		send(jobInformation("JOB1", "CST1", "P1"));
		// The simulator answers each job it is sent with a JOB_INFORMATION_REQ on the EAP-to-GUI
		// queue.
		assertEquals("JOB_INFORMATION_REQ", inboxEapToGui.take("JOB_INFORMATION_REQ").getTransName());
		awaitLine("wafer:W_CST1");
		awaitLine("Operator:OP_JOB1");
		send(jobInformation("JOB2", "CST2", "P2"));
		inboxEapToGui.take("JOB_INFORMATION_REQ");

		RunningLotInfoReq lotReq = new RunningLotInfoReq();
		lotReq.setEquipmentID("DCFSI03");
		send(lotReq);
		Transaction lotRpy = inboxEapToGui.take("RUNNING_LOT_INFO_RPY");
		assertEquals("OnLine", Inbox.field(lotRpy, "sEqpStatus"));
		// The carrier ids come back as lot ids, in the order the jobs were sent, and both maps key
		// each lot by its carrier id.
		assertEquals(Arrays.asList("CST1", "CST2"), lotIds(((Vector)Inbox.field(lotRpy, "vLot")).iterator()));
		Map mapBatchNo = new HashMap();
		mapBatchNo.put("CST1", "JOB1");
		mapBatchNo.put("CST2", "JOB2");
		assertEquals(mapBatchNo, Inbox.field(lotRpy, "mapBatchNo"));
		Map mapPortId = new HashMap();
		mapPortId.put("CST1", "P1");
		mapPortId.put("CST2", "P2");
		assertEquals(mapPortId, Inbox.field(lotRpy, "mapPortId"));

		// a blank batch id removes no lot; one that ends with a batch number removes its lots
		assertEquals(Arrays.asList("CST1", "CST2"), lotIds(jobManager("  ").getLotList()));
		// B-JOB1 drops CST1, the lot of JOB1, and leaves CST2 with its batch number and port.
		JobManagerRpy jobRpy = jobManager("B-JOB1");
		assertEquals(Arrays.asList("CST2"), lotIds(jobRpy.getLotList()));
		assertEquals("JOB2", jobRpy.getBatchNoByLotId("CST2"));
		assertEquals("P2", jobRpy.getPortIdByLotId("CST2"));
	}

	@Test
	public void answersViewData() throws Exception {
		send(new Transaction("VIEW_DATA_REQ"));
		ViewDataRpy rpy = (ViewDataRpy)inboxEapToGui.take("VIEW_DATA_RPY");
		List lItemName = new ArrayList();
		for (Iterator it = rpy.getItemData(); it.hasNext();) {
			// ItemName is a public field of the item, and the names must come in order from
			// ItemName1 to ItemName4.
			lItemName.add(((ItemDataObj)it.next()).ItemName);
		}
		assertEquals(Arrays.asList("ItemName1", "ItemName2", "ItemName3", "ItemName4"), lItemName);
		awaitLine("ItemName4");
	}

	@Test
	public void answersRemoteCommand() throws Exception {
		RemoteCommandReq req = new RemoteCommandReq();
		req.setCommand("START");
		req.setEquipmentID("DCFSI03");
		send(req);
		assertEquals("Only Test", inboxEapToGui.take("REMOTE_COMMAND_RPY").getErrorDesc());
		// The reply's error description carries the expected text, and the printed line joins the
		// command and the equipment id with a comma.
		awaitLine("Receive command: START,DCFSI03");
	}

	@Test
	public void printsAlarmReply() throws Exception {
		send(new Transaction("REPORT_ALARM_RPY"));
		// The simulator prints the name of each transaction it processed.
		awaitLine("process Trans REPORT_ALARM_RPY");
	}
}
