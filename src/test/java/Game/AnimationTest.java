/*
 * Tests AnimationComplexPicture: the figure the game loads, the reading of frame data with signed
 * values in both formats, frame choice by time, and where anchors and a mirror put the parts. A
 * tiny 4x2 picture, red on its left and blue on its right, is drawn into a fresh image, and one
 * row of pixels is read back.
 */
package Game;

import static org.junit.Assert.*;

import com.cyleno.animations.AnimationComplexPicture;
import com.cyleno.animations.AnimationData;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AnimationTest{
	/**
	 * ARGB values as getRGB returns them. WHITE is the colour of a fresh mutable image, so it
	 * marks pixels that were not drawn.
	 */
	static final int RED=0xFFFF0000;
	static final int BLUE=0xFF0000FF;
	static final int WHITE=0xFFFFFFFF;
	
	/**
	 * One part of 4x2: red on its left half, blue on its right.
	 */
	static AnimationComplexPicture picture(){
		Host.init();
		Image img=Image.createImage(4,2);
		Graphics g=img.getGraphics();
		g.setColor(0xFF0000);
		g.fillRect(0,0,2,2);
		g.setColor(0x0000FF);
		g.fillRect(2,0,2,2);
		// One part covering the whole 4x2 image, in the part format of ComplexPicture.
		AnimationComplexPicture acp=new AnimationComplexPicture(img,new byte[]{1,0,0,4,2},2);
		acp.loadANM(new byte[]{1, 1,0,0, 0,1,0});
		return acp;
	}
	
	/**
	 * Draws frame 0 at (20,4) and returns row 4 of a 40x10 screen, the row the anchor point sits
	 * on.
	 */
	static int[] row(AnimationComplexPicture acp,int anchor,int filter,AnimationData ad){
		Image screen=Image.createImage(40,10);
		if(ad==null) acp.DrawFrame(screen.getGraphics(),0,20,4,anchor,filter);
		else acp.DrawFrame(screen.getGraphics(),0,20,4,anchor,filter,ad);
		int[] rgb=new int[40];
		screen.getRGB(rgb,0,40,0,4,40,1);
		return rgb;
	}
	
	@Test
	public void gameFigureChangesFrameWithTime(){
		Game_2 game=Host.start();
		AnimationComplexPicture figure=game.figure;
		// Only the figure object is used afterwards, so the game is stopped at once.
		game.stop();
		assertEquals(2,figure.AnimIndex.length);
		int[] first=new int[64*48];
		int[] second=new int[64*48];
		for(int t=0;t<2;t++){
			Image screen=Image.createImage(64,48);
			// Two draws 300 ms apart, at 600 and 900 ms, are expected to show different frames.
			figure.Draw(screen.getGraphics(),0,t*300L+600,0,0,Graphics.TOP|Graphics.LEFT,0,true);
			screen.getRGB(t==0?first:second,0,64,0,0,64,48);
		}
		assertFalse(java.util.Arrays.equals(first,second));
		assertTrue(first[20*64+4]!=WHITE);
	}
	
	@Test
	public void readsSignedFrameDataOfBothTypes(){
		AnimationComplexPicture acp=picture();
		// 0xFE is expected back as -2 in both the shift and the part position.
		acp.loadANM(new byte[]{1, 1,(byte)0xFE,3, 0,5,(byte)0xFE});
		assertEquals(-2,acp.AnimShiftX[0]);
		assertEquals(-2,acp.AnimPartY[0][0]);
		assertEquals(9,acp.AnimWidth[0]);
		// With the extra argument values take two bytes each, and the test expects 256 and -2 from
		// them.
		acp.loadANM(new byte[]{0,1, 0,1,(byte)0xFF,(byte)0xFE,0,3, 0,0,1,0,(byte)0xFF,(byte)0xFE},2);
		assertEquals(-2,acp.AnimShiftX[0]);
		assertEquals(256,acp.AnimPartX[0][0]);
		assertEquals(-2,acp.AnimPartY[0][0]);
		assertEquals(260,acp.AnimWidth[0]);
		assertEquals(0,acp.AnimHeight[0]);
	}
	
	@Test
	public void picksFramesByTime(){
		AnimationComplexPicture acp=picture();
		// Two frames lasting 100 and 50 ms, 150 ms in all.
		acp.loadANS(0,new byte[]{2, 0,0,100,0, 1,0,50,0});
		assertEquals(150,acp.AnimSequenceTotalTime[0]);
		assertEquals(0,acp.getFrame(0,99,false));
		assertEquals(1,acp.getFrame(0,100,false));
		// 150 ms is past the end, so without looping no frame is returned. With looping, 170 wraps
		// to 20 and picks frame 0.
		assertEquals(-1,acp.getFrame(0,150,false));
		assertEquals(0,acp.getFrame(0,170,true));
		assertEquals(-1,acp.getFrame(1,0,true));
		assertEquals(0,acp.getAnimFrame(1,0));
	}
	
	@Test
	public void anchorsAndMirrorPlaceTheParts(){
		AnimationComplexPicture acp=picture();
		int[] left=row(acp,Graphics.TOP|Graphics.LEFT,0,null);
		assertEquals(RED,left[21]);
		assertEquals(BLUE,left[23]);
		assertEquals(WHITE,left[20]);
		// Filter 2 is the Sprite mirror, so blue comes first and the part lies left of the anchor.
		int[] mirror=row(acp,Graphics.TOP|Graphics.LEFT,2,null);
		assertEquals(BLUE,mirror[15]);
		assertEquals(RED,mirror[18]);
		int[] right=row(acp,Graphics.TOP|Graphics.RIGHT,0,null);
		assertEquals(RED,right[16]);
		assertEquals(BLUE,right[19]);
		int[] centre=row(acp,Graphics.VCENTER|Graphics.HCENTER,0,null);
		assertEquals(RED,centre[19]);
		assertEquals(BLUE,centre[21]);
	}
	
	@Test
	public void drawsTheLayoutOfAnimationData(){
		AnimationComplexPicture acp=picture();
		AnimationData ad=new AnimationData();
		ad.AnimIndex=new int[][]{{0}};
		ad.AnimPartX=new int[][]{{3}};
		ad.AnimPartY=new int[][]{{0}};
		ad.AnimShiftX=new int[]{2};
		ad.AnimShiftY=new int[]{0};
		ad.AnimWidth=new int[]{7};
		ad.AnimHeight=new int[]{2};
		int[] left=row(acp,Graphics.TOP|Graphics.LEFT,0,ad);
		// Red is expected from 25, which is the x of 20 plus the shift of 2 plus the part offset
		// of 3.
		assertEquals(RED,left[25]);
		assertEquals(BLUE,left[28]);
		assertEquals(WHITE,left[24]);
	}
}
