package com.cyleno.gui;

/**
 * A ring of elements drawn one under another from PagePos, which is 0 at the top of the list and
 * negative when scrolled down. When the ring is full the oldest element is dropped.
 */
public class ScrollList{
	public ScrollListElement[] List=null;
	public int ElementsUsed=0;
	public int ElementsShift=0;
	public int PageWidth=0;
	public int PagePos=0;
	public int ScreenW=0;
	public int ScreenH=0;
	int TotalHeight=0;
	
	public ScrollList(ScrollListElement[] List){
		this.List=List;
	}
	
	public boolean isListFull(){
		// Full once every slot is in use.
		return ElementsUsed>=List.length;
	}
	
	public boolean IsInBottomList(){
		// True once the list's end is at or above the bottom of the screen.
		return PagePos<=ScreenH-GetTotalHeight();
	}
	
	public ScrollListElement GetElement(int index){
		if(index<0||index>=ElementsUsed) return null;
		return List[index];
	}
	
	/**
	 * Gives the next free slot; when full, shifts every slot down by one and clears the last.
	 */
	public ScrollListElement GetEmptyElement(){
		if(!isListFull())
			return List[ElementsUsed++];
		// Contents move up, slots stay in place; the last slot is reused for the new element.
		for(int i=1;i<List.length;i++)
			List[i-1].CopyFromAnother(List[i]);
		List[List.length-1].Clear();
		return List[List.length-1];
	}
	
	public int GetTotalHeight(){
		TotalHeight=0;
		for(int i=0;i<ElementsUsed;i++)
			TotalHeight+=List[i].height+ElementsShift;
		return TotalHeight;
	}
	
	/**
	 * Moves the view down by delta, or up when it is negative, within the list.
	 */
	public void Scroll(int delta){
		PagePos-=delta;
		// Uses TotalHeight from the last GetTotalHeight call. The top bound wins, so a list
		// shorter than the screen stays at 0. With ScreenH 60 and a total of 100 the range is
		// -40..0.
		if(PagePos<ScreenH-TotalHeight) PagePos=ScreenH-TotalHeight;
		if(PagePos>0) PagePos=0;
	}
	
	/**
	 * 0 goes to the top of the list, any other value to its bottom.
	 */
	public void ScrollTo(int pos){
		PagePos=0;
		if(pos!=0) Scroll(TotalHeight);
	}
}
