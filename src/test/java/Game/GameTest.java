/*
 * Tests the game end to end: starting on login, logging in with a nick or an empty one, moving
 * through the menu with Back, and quitting. It also tests the state manager's slot reuse and the
 * menu's wrapping directly. After each test the game is stopped only if it still runs, since
 * quitting may already have stopped it, and the singleton state manager is closed.
 */
package Game;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

public class GameTest{
	Game_2 game;
	
	@After
	public void stop(){
		if(game!=null && game.running) game.stop();
		GameStateManager.getInstance().close();
	}
	
	@Test
	public void startsOnLoginAndQuits() throws Exception{
		game=Host.start();
		assertTrue(game.running);
		assertTrue(Host.shows(game,game));
		// Captions come from the text.txt found on the test classpath.
		assertEquals("Log in: press Fire",GameText.STR_TOOLBAR_LOGIN);
		assertEquals(GameStateManager.GST_LOGIN,game.gsm.lastState().State);
		game.midlet.quit();
		assertFalse(game.running);
		// Quitting leaves the state manager with no state.
		assertNull(game.gsm.lastState());
	}
	
	@Test
	public void loginWithNickReachesMenu() throws Exception{
		game=Host.login("Hero");
		assertEquals(Game_2.FIELD_NICK,game.midlet.fieldType);
		assertTrue(Host.shows(game,game));
		GameStateManager.GameState gs=game.gsm.lastState();
		assertEquals(GameStateManager.GST_LOCATION,gs.State);
		assertTrue(gs.ShowMenu && game.menu.Active);
		assertEquals("Hero",game.player.nik);
		assertEquals(1,game.player.level);
		assertEquals(game.player.healthMax,game.player.healthCur);
	}
	
	@Test
	public void emptyNickShowsLoginError(){
		game=Host.login("");
		assertEquals(GameText.STR_LOGIN_ERROR1,game.loginError);
		assertEquals("Enter a nick",game.loginError);
		assertEquals(GameStateManager.GST_LOGIN,game.gsm.lastState().State);
		assertNull(game.player);
	}
	
	@Test
	public void menuMovesOpensScreensAndBackPops(){
		game=Host.login("Hero");
		Host.press(game,Canvas.DOWN);
		assertEquals(1,game.menu.ItemIndex);
		Host.press(game,Canvas.UP);
		Host.press(game,Canvas.FIRE);
		assertEquals(GameStateManager.GST_CHAT,game.gsm.lastState().State);
		game.commandAction(game.cmdBack,game);
		assertEquals(GameStateManager.GST_LOCATION,game.gsm.lastState().State);
		// Back at the bottom state changes nothing.
		game.commandAction(game.cmdBack,game);
		assertEquals(GameStateManager.GST_LOCATION,game.gsm.lastState().State);
		// UP from the first item wraps to the last one, Exit.
		Host.press(game,Canvas.UP);
		assertEquals(GameText.STR_TOOLBAR_EXIT,game.menu.itemText(game.menu.ItemIndex));
		Host.press(game,Canvas.FIRE);
		assertFalse(game.running);
	}
	
	@Test
	public void stateManagerReusesSlotsAndKeepsItsBottom(){
		GameStateManager gsm=GameStateManager.getInstance();
		// Pushing onto an empty manager gives null.
		assertNull(gsm.push(GameStateManager.GST_EMPTY));
		GameStateManager.GameState bottom=gsm.set(GameStateManager.GST_LOGIN);
		GameStateManager.GameState second=gsm.push(GameStateManager.GST_CHAT,true,false);
		assertSame(bottom,gsm.pop());
		// Popping the bottom state gives null and keeps it.
		assertNull(gsm.pop());
		assertSame(bottom,gsm.lastState());
		// A push reuses the state object that the last pop freed.
		assertSame(second,gsm.push(GameStateManager.GST_SMS));
		for(int i=0;i<5;i++) gsm.push(GameStateManager.GST_CHAT);
		assertEquals(GameStateManager.GST_CHAT,gsm.lastState().State);
		// Setting keeps the bottom object but drops the states above it; the freed slot keeps its
		// value until the next set.
		gsm.set(GameStateManager.GST_LOCATION,true,false);
		assertSame(bottom,gsm.lastState());
		assertEquals(GameStateManager.GST_SMS,second.State);
		gsm.set(GameStateManager.GST_LOGIN);
		assertEquals(GameStateManager.GST_EMPTY,second.State);
		assertSame(second,gsm.push(GameStateManager.GST_CHAT));
	}
	
	@Test
	public void menuWrapsAndSkipsHiddenAndIdZero(){
		Menu menu=new Menu(4);
		// An item with id 0 is a title and is never selected, but it still counts among the
		// visible items.
		menu.addItem(0,"title");
		menu.addItem(1,"a");
		MenuItem hidden=new MenuItem(2,"b");
		hidden.visible=false;
		menu.addItem(hidden);
		menu.addItem(3,"c");
		assertEquals(3,menu.visibleItemsCount);
		menu.show(true);
		assertEquals(1,menu.ItemIndex);
		menu.nextItem();
		assertEquals(3,menu.ItemIndex);
		menu.nextItem();
		assertEquals(1,menu.ItemIndex);
		menu.priorItem();
		assertEquals(3,menu.ItemIndex);
		menu.setItemVisible(true,2);
		// Once made visible, b lies between a and c, so priorItem from c reaches it.
		menu.priorItem();
		assertEquals(2,menu.click());
		Menu empty=new Menu(1);
		empty.addItem(0,"title");
		empty.show(true);
		// A menu with nothing selectable stays inactive, and click gives -1.
		assertFalse(empty.Active);
		assertEquals(-1,empty.click());
	}
}
