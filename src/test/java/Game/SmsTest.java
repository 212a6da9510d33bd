/*
 * Drives a logged-in game into the SMS screen and captures standard output, where the SMS
 * connection prints the number and text it sends. It then checks that printout and the result
 * code.
 */
package Game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

public class SmsTest{
	Game_2 game;
	
	@After
	public void stop(){
		game.stop();
		GameStateManager.getInstance().close();
	}
	
	/**
	 * Redirects System.out while FIRE sends. It polls up to 100×50 ms (5 s) while ResultSend is
	 * still -1, and restores the stream in finally even if sending throws.
	 */
	static String send(Game_2 game) throws Exception{
		PrintStream out=System.out;
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		System.setOut(new PrintStream(bos,true));
		try{
			Host.press(game,Canvas.FIRE);
			for(int i=0;i<100 && game.sms.ResultSend==-1;i++) Thread.sleep(50);
		}
		finally{
			System.setOut(out);
		}
		return bos.toString();
	}
	
	@Test
	public void sendsTheTariffsKeyAndNick() throws Exception{
		game=Host.login("Hero");
		for(int i=0;i<3;i++) Host.press(game,Canvas.DOWN);
		Host.press(game,Canvas.FIRE);
		assertEquals(GameStateManager.GST_SMS,game.gsm.lastState().State);
		String out=send(game);
		assertEquals(0,game.sms.ResultSend);
		assertEquals(100,game.sms.GameMoney);
		assertTrue(out,out.contains("SMS to 5555: GOLD Hero"));
	}
	
	@Test
	public void tariffWithNoNumberFails() throws Exception{
		game=Host.login("Hero");
		// An empty number makes the send fail: nothing is printed and ResultSend becomes 1.
		game.smsNumber="";
		game.gsm.push(GameStateManager.GST_SMS);
		assertEquals("",send(game));
		assertEquals(1,game.sms.ResultSend);
	}
}
