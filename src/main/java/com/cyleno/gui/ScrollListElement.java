package com.cyleno.gui;

/**
 * One element of a ScrollList: its size on the page.
 */
public class ScrollListElement{
	public int width=0;
	public int height=0;
	
	public void CopyFromAnother(ScrollListElement elem){
		width=elem.width;
		height=elem.height;
	}
	
	/**
	 * Leaves width and height as they are.
	 */
	public void Clear(){
	}
}
