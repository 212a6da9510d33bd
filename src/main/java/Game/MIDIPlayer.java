/*
 * Manages MIDI players keyed by integer id in one Hashtable. AddPlayer creates and realizes a
 * player from bytes or a resource, applies soundLevel, and stores the player with its
 * VolumeControl. The other methods look up the entry by id and act on it. The All variants walk
 * every entry and ignore their id argument. Every method except AddPlayer swallows exceptions
 * silently.
 */
package Game;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MIDIPlayer {
	private class PlayerData{
		Player			player;
		VolumeControl	volumeControl;
		int				id;
		
		public PlayerData(Player player, VolumeControl volumeControl, int id){
			this.player			=player;
			this.volumeControl	=volumeControl;
			this.id				=id;
		}
		
	}
	/**
	 * Maps Integer ids to PlayerData. Adding with an existing id replaces the table entry.
	 */
	Hashtable Players=null;
	/**
	 * Level given to each newly added player. Volume and VolumeAll change only live players, not
	 * this field.
	 */
	int soundLevel=100;
	public MIDIPlayer(){
		Players=new Hashtable();
	}
	
	public Player AddPlayer(byte f_bytes[], int id){
		Player p=null;
		
		try{
			// realize must come before getControl, which throws IllegalStateException on an
			// unrealized player. On any failure the partly built player is closed and null is
			// returned, without logging in this overload.
			p=Manager.createPlayer(new ByteArrayInputStream(f_bytes), "audio/midi");
			p.realize();
			
			// vc may be null when no volume control is available. Volume and mute calls then skip
			// this player.
			VolumeControl vc=(VolumeControl)p.getControl("javax.microedition.media.control.VolumeControl");
			
			if(vc!=null){
				vc.setLevel(soundLevel);
			}
	
			PlayerData pd=new PlayerData(p,vc,id);
			Players.put(new Integer(id), pd);
		}
		catch(Exception e){
			if(p!=null) p.close();
			p=null;
		}
		
		return p;
	}
	
	public Player AddPlayer(String f_name, int id){
		Player p=null;
		
		try{
			p=Manager.createPlayer(getClass().getResourceAsStream(f_name), "audio/midi");
			p.realize();
			
			VolumeControl vc=(VolumeControl)p.getControl("javax.microedition.media.control.VolumeControl");
			
			if(vc!=null){
				vc.setLevel(soundLevel);
			}
	
			PlayerData pd=new PlayerData(p,vc,id);
			Players.put(new Integer(id), pd);
		}
		catch(Exception e){
			if(p!=null) p.close();
			p=null;
			System.out.println("Load MIDI: "+e);
		}
		
		return p;
	}

	/**
	 * Closes the player and removes the entry, so AddPlayer can reuse the id.
	 */
	public void DelPlayer(int id){
		try{
			Integer  ID=new Integer(id);
			PlayerData pd=(PlayerData)	Players.get(ID);
	
			if(pd!=null){
				if(pd.player!=null)	pd.player.close();
				pd.player=null;
				pd.volumeControl=null;
			}
			Players.remove(ID);
		}
		catch(Exception e){
		}
	}
	
	public void Play(int id, int times){
		try{
			Integer ID=new Integer(id);
			
			// Zero or negative counts become -1, which the media API treats as looping
			// indefinitely, because setLoopCount rejects 0. For example, Play(id, 0) loops
			// forever.
			if(times<=0) times=-1;
			
			PlayerData pd=(PlayerData)	Players.get(ID);
			if(pd!=null){
				if(pd.player!=null){
					pd.player.setLoopCount(times);
					pd.player.start();
				}
			}
		}
		catch(Exception e){
		}
	}
	
	public void Pause(int id){
		try{
			Integer ID=new Integer(id);
			PlayerData pd=(PlayerData)	Players.get(ID);
	
			if(pd!=null){
				if(pd.player!=null)	pd.player.stop();
			}
		}
		catch(Exception e){
		}
	}
	
	/**
	 * deallocate releases acquired resources and setMediaTime(0) rewinds, so the next Play starts
	 * from the beginning. Closed players are skipped because these calls fail on them.
	 */
	public void Stop(int id){
		try{
			Integer			ID=new Integer(id);
			PlayerData 		pd=(PlayerData)	Players.get(ID);
	
			if(pd!=null){
				if(pd.player!=null && pd.player.getState()!=Player.CLOSED){
					pd.player.stop();
					pd.player.deallocate();
					pd.player.setMediaTime(0);
				}
			}
		}
		catch(Exception e){
		}
	}

	/**
	 * Same as Stop for every entry; neither argument is used.
	 */
	public void StopAll(int id, boolean isMute){
		try{
			Enumeration e=Players.elements();
			PlayerData 	pd;
			
			while(e.hasMoreElements()){
				pd=(PlayerData)e.nextElement();
				if(pd!=null){
					if(pd.player!=null && pd.player.getState()!=Player.CLOSED){
						pd.player.stop();
						pd.player.deallocate();
						pd.player.setMediaTime(0);
					}
				}
			}
		}
		catch(Exception e){
		}
	}
	
	/**
	 * Closes the player without removing the entry. Later Play calls for this id throw inside and
	 * are swallowed, until DelPlayer or AddPlayer replaces the entry.
	 */
	public void Close(int id){
		try{
			Integer ID=new Integer(id);
			PlayerData pd=(PlayerData)	Players.get(ID);
	
			if(pd!=null){
				if(pd.player!=null) pd.player.close();
			}
		}
		catch(Exception e){
		}
	}
	
	/**
	 * Clamps value to 0..100, the VolumeControl range; for example, 150 becomes 100.
	 */
	public void Volume(int id, int value){
		try{
			Integer ID=new Integer(id);
			PlayerData pd=(PlayerData)	Players.get(ID);
	
			if(pd!=null){
				if(value<0) value=0;
				else if(value>100) value=100;
			
				if(pd.volumeControl!=null)
					pd.volumeControl.setLevel(value);
			}
		}
		catch(Exception e){
		}
	}
	
	/**
	 * Clamps value and applies it to every entry that has a volume control; id is unused.
	 */
	public void VolumeAll(int id, int value){
		try{
			Enumeration 	e=Players.elements();
			PlayerData 		pd;
			
			while(e.hasMoreElements()){
				pd=(PlayerData)e.nextElement();
				if(pd!=null){
					if(value<0) value=0;
					else if(value>100) value=100;
				
					if(pd.volumeControl!=null)
						pd.volumeControl.setLevel(value);
				}
			}
		}
		catch(Exception e){
		}
	}

	public void Mute(int id, boolean isMute){
		try{
			Integer ID=new Integer(id);
			PlayerData pd=(PlayerData)	Players.get(ID);
	
			if(pd!=null){
				if(pd.volumeControl!=null) pd.volumeControl.setMute(isMute);
			}
		}
		catch(Exception e){
		}
	}

	/**
	 * Applies isMute to every entry that has a volume control; id is unused.
	 */
	public void MuteAll(int id, boolean isMute){
		try{
			Enumeration 	e=Players.elements();
			PlayerData 		pd;
			
			while(e.hasMoreElements()){
				pd=(PlayerData)e.nextElement();
				if(pd!=null){
					if(pd.volumeControl!=null) pd.volumeControl.setMute(isMute);
				}
			}
		}
		catch(Exception e){
		}
	}
}
