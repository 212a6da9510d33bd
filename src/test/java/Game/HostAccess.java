package Game;

import com.cyleno.animations.AnimationComplexPicture;

/**
 * Host for tests outside the package Game.
 */
public class HostAccess{
	public static void init(){
		Host.init();
	}
	
	public static Game_2 start(){
		return Host.start();
	}
	
	public static AnimationComplexPicture figure(Game_2 game){
		return game.figure;
	}
}
