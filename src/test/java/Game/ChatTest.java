/*
 * Tests Chat, both through the running game and on its own. The game path covers public and
 * private messages typed into forms, the users list and scrolling. The direct path covers user
 * order and selection, message headers and colours, the splitting of words and smileys, and the
 * ring of messages with its view. After each test the game is stopped and the singleton state
 * manager is closed, so the next test starts empty.
 */
package Game;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

public class ChatTest{
	Game_2 game;
	
	@After
	public void stop(){
		if(game!=null) game.stop();
		GameStateManager.getInstance().close();
	}
	
	/**
	 * A standalone chat with a 150-pixel page and a 60-pixel screen. Host.init comes first because
	 * fonts need the emulator.
	 */
	static Chat chat(){
		Host.init();
		Chat chat=new Chat();
		chat.fontSmall=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
		chat.fontSmallNormal=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		chat.PageWidth=150;
		chat.ScreenH=60;
		return chat;
	}
	
	/**
	 * Header, then each word after a '|'. For example, "Bob [5]: |hi".
	 */
	static String text(Chat chat,int index){
		ChatElement ce=(ChatElement)chat.GetElement(index);
		String res=ce.senderName;
		for(int i=0;i<ce.words.size();i++) res+="|"+((ChatMessageView)ce.words.elementAt(i)).text;
		return res;
	}
	
	@Test
	public void typedMessagesLandInTheChat(){
		game=Host.login("Hero");
		Host.press(game,Canvas.FIRE);
		assertEquals(GameStateManager.GST_CHAT,game.gsm.lastState().State);
		// Opens a second message form, and the empty text typed into it must add nothing.
		Host.press(game,Canvas.FIRE);
		assertEquals(Game_2.FIELD_MESSAGE,game.midlet.fieldType);
		Host.type(game,"hello :)");
		Host.press(game,Canvas.FIRE);
		Host.type(game,"");
		assertEquals(1,game.chat.ElementsUsed);
		assertEquals("Hero [1]: |hello|:)",text(game.chat,0));
		ChatMessageView smile=(ChatMessageView)((ChatElement)game.chat.GetElement(0)).words.elementAt(1);
		// Type 3 marks a smiley, which carries the image registered by the game.
		assertEquals(3,smile.type);
		assertNotNull(smile.img);
		game.commandAction(game.cmdUsers,game);
		Host.press(game,Canvas.FIRE);
		assertEquals(Game_2.FIELD_PRIVATE,game.midlet.fieldType);
		Host.type(game,"psst");
		// The private message form pops the users list, which leaves the chat on top.
		assertEquals(GameStateManager.GST_CHAT,game.gsm.lastState().State);
		assertEquals("-> Hero [1]: |psst",text(game.chat,1));
		assertTrue(((ChatElement)game.chat.GetElement(1)).isPrivate);
		// Twenty more lines make the list taller than the screen, which gives the view room to
		// scroll.
		for(int i=0;i<20;i++) game.chat.addMessage(game.player.id,0,0,"line "+i);
		int pos=game.chat.PagePos;
		Host.press(game,Canvas.UP);
		assertEquals(pos+game.fontSmallNormal.getHeight(),game.chat.PagePos);
		Host.press(game,Canvas.DOWN);
		assertEquals(pos,game.chat.PagePos);
	}
	
	@Test
	public void usersKeepNameOrderAndSelection(){
		Chat chat=chat();
		chat.addUser(2,"bob",1);
		chat.addUser(1,"Alice",1);
		chat.addUser(3,"Carl",1);
		// Adding an id twice does not add a second entry, so the count stays 3.
		chat.addUser(1,"Alice",1);
		// Order is Alice, bob, Carl, so lower-case "bob" sorts between them without regard to
		// case.
		assertEquals("Carl",((Chat.ChatUser)chat.chatUsersList.elementAt(2)).Name);
		assertEquals("Alice",((Chat.ChatUser)chat.chatUsersList.elementAt(0)).Name);
		assertEquals(3,chat.usersCount());
		chat.lockUser();
		assertEquals(2,chat.SelectedUserData.id);
		// Deleting another user keeps the locked selection on bob.
		chat.delUser(1);
		chat.lockUser();
		assertEquals(2,chat.SelectedUserData.id);
		chat.delUser(2);
		chat.delUser(3);
		assertEquals(0,chat.SelectedUserNum);
	}
	
	@Test
	public void headersOfPublicAndPrivateMessages(){
		Chat chat=chat();
		chat.userID=1;
		chat.addUser(1,"Me",3);
		chat.addUser(2,"Bob",5);
		chat.addMessage(2,0,0,"hi");
		// Outgoing private messages get "->" and incoming ones "<-". Sender 0 gets an empty
		// header.
		chat.addMessage(1,2,1,"to bob");
		chat.addMessage(2,1,1,"to me");
		chat.addMessage(0,0,0,"system");
		assertEquals("Bob [5]: |hi",text(chat,0));
		assertEquals("-> Bob [5]: |to|bob",text(chat,1));
		assertEquals("<- Bob [5]: |to|me",text(chat,2));
		assertEquals("|system",text(chat,3));
		assertEquals(0xFFFF00,((ChatElement)chat.GetElement(1)).msgColor);
		assertEquals(0xFF0000,((ChatElement)chat.GetElement(2)).msgColor);
	}
	
	@Test
	public void splitsWordsAndSmileys(){
		Chat chat=chat();
		Image img=Image.createImage(4,4);
		chat.smilesList.AddWord(":)",0,img);
		chat.smilesList.AddWord(":-(",0,img);
		// Double spaces give no empty word. Smileys are cut out even inside words, while "x:"
		// matches no smiley and stays text.
		Vector words=chat.getWordsEx("a  b:)c :-( x:",true);
		String res="";
		for(int i=0;i<words.size();i++){
			ChatMessageView cmv=(ChatMessageView)words.elementAt(i);
			res+=cmv.type+cmv.text+" ";
		}
		assertEquals("1a 1b 3:) 1c 3:-( 1x: ",res);
		// With false, smileys are not cut out, so "b:)" stays one word.
		assertEquals(2,chat.getWordsEx("a b:)",false).size());
	}
	
	@Test
	public void ringDropsOldestAndViewFollowsOrStays(){
		Chat chat=chat();
		int h=0;
		for(int i=0;i<Chat.maxMessagesCount;i++){
			chat.addMessage(0,0,0,"m"+i);
			h=((ChatElement)chat.GetElement(i)).height;
			// While the view is at the bottom, each message keeps it there, and PagePos stays 0 as
			// long as the list fits the screen.
			assertEquals(Math.min(0,chat.ScreenH-chat.GetTotalHeight()),chat.PagePos);
		}
		assertTrue(chat.isListFull());
		chat.addMessage(0,0,0,"wrapped over the width of the page, so it takes more rows");
		// A full ring drops its oldest message, "m0", for the new one.
		assertEquals("|m1",text(chat,0));
		assertTrue(((ChatElement)chat.GetElement(Chat.maxMessagesCount-1)).height>h);
		assertEquals(chat.ScreenH-chat.GetTotalHeight(),chat.PagePos);
		chat.Scroll(-10*h);
		int pos=chat.PagePos;
		chat.addMessage(0,0,0,"new");
		assertEquals("|m2",text(chat,0));
		// Once the view is away from the bottom, dropping a message of height h raises PagePos by
		// h, so the visible messages stay in place.
		assertEquals(pos+h,chat.PagePos);
		chat.Scroll(-100*h);
		// Scrolling far up is clamped at the top, PagePos 0.
		assertEquals(0,chat.PagePos);
	}
}
