package com.cyleno.animations;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into parts. Data: the number of parts, then x, y, width and height of each part,
 * unsigned bytes.
 */
public class ComplexPicture{
	public Image image=null;
	public int[] cpX=null;
	public int[] cpY=null;
	public int[] cpWidth=null;
	public int[] cpHeight=null;
	
	public ComplexPicture(Image img, byte[] data){
		image=img;
		// The count and every field are unsigned bytes from 0 to 255, so data needs 1+4*count
		// bytes. {1,0,0,4,2} is one part at 0,0 of size 4x2.
		int count=0xFF&data[0];
		cpX=new int[count];
		cpY=new int[count];
		cpWidth=new int[count];
		cpHeight=new int[count];
		int ind=1;
		for(int i=0;i<count;i++){
			cpX[i]=0xFF&data[ind++];
			cpY[i]=0xFF&data[ind++];
			cpWidth[i]=0xFF&data[ind++];
			cpHeight[i]=0xFF&data[ind++];
		}
	}
	
	/**
	 * The filter is a Sprite transform, TRANS_NONE 0 to TRANS_MIRROR_ROT90 7.
	 */
	public void Draw(Graphics g, int part, int x, int y, int anchor, int filter){
		// part must be below the count read from data.
		g.drawRegion(image, cpX[part], cpY[part], cpWidth[part], cpHeight[part], filter, x, y, anchor);
	}
}
