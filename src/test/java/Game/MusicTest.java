/*
 * Tests MIDIPlayer. Through the game it checks adding players from bad data, the settings screen
 * turning music off and on and lowering the volume, and stop() closing the player. On its own it
 * checks that Stop rewinds and that stopping skips closed players.
 */
package Game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Test;

public class MusicTest{
	Game_2 game;
	
	@After
	public void stop(){
		GameStateManager.getInstance().close();
	}
	
	static byte[] music() throws Exception{
		return Game_2.ReadBytes("/music.mid");
	}
	
	@Test
	public void musicPlaysFollowsSettingsAndCloses() throws Exception{
		game=Host.login("Hero");
		Player music=game.midi.AddPlayer((byte[])null,5);
		// Null data and a missing resource both give null and register nothing, so only the game's
		// music stays.
		assertNull(music);
		assertNull(game.midi.AddPlayer("/none.mid",6));
		assertEquals(1,game.midi.Players.size());
		Object data=game.midi.Players.get(new Integer(Game_2.MUSIC_ID));
		// The player sits in a private field of the stored entry, so it is read by reflection.
		java.lang.reflect.Field player=data.getClass().getDeclaredField("player");
		player.setAccessible(true);
		music=(Player)player.get(data);
		assertEquals(Player.STARTED,music.getState());
		Host.press(game,Canvas.DOWN);
		Host.press(game,Canvas.DOWN);
		// Settings is the third item of the menu.
		Host.press(game,Canvas.FIRE);
		assertEquals(GameStateManager.GST_SETTINGS,game.gsm.lastState().State);
		Host.press(game,Canvas.LEFT);
		assertFalse(game.soundOn);
		assertTrue(music.getState()!=Player.STARTED);
		Host.press(game,Canvas.RIGHT);
		assertEquals(Player.STARTED,music.getState());
		Host.press(game,Canvas.DOWN);
		// On the volume row, LEFT lowers 100 by one step to 90.
		Host.press(game,Canvas.LEFT);
		assertEquals(90,game.soundLevel);
		assertEquals(90,game.midi.soundLevel);
		game.stop();
		assertEquals(Player.CLOSED,music.getState());
	}
	
	@Test
	public void stopRewindsAndSkipsClosedPlayers() throws Exception{
		Host.init();
		MIDIPlayer midi=new MIDIPlayer();
		Player first=midi.AddPlayer(music(),1);
		Player second=midi.AddPlayer(music(),2);
		midi.Play(1,0);
		// Waits up to about 2 s for playback to move the media time.
		for(int i=0;i<40 && first.getMediaTime()==0;i++) Thread.sleep(50);
		assertTrue(first.getMediaTime()>0);
		midi.Stop(1);
		assertEquals(0,first.getMediaTime());
		midi.Play(1,0);
		midi.Close(2);
		// Stop and StopAll must pass over the closed player without failing.
		midi.Stop(2);
		midi.StopAll(0,false);
		assertTrue(first.getState()!=Player.STARTED);
		assertEquals(Player.CLOSED,second.getState());
		midi.Close(1);
	}
}
