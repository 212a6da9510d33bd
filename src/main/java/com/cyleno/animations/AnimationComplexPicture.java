/*
 * Loads frame layouts and timed frame sequences from byte arrays, and draws a frame by placing
 * parts of the parent picture around an anchor point. loadANM fills the per-frame tables: part
 * numbers, part offsets, a frame shift, and a bounding width and height worked out from the
 * parent's cpWidth and cpHeight. loadANS fills one sequence slot with frame numbers and durations.
 * At draw time getFrame turns an elapsed time into a sequence position, which maps to a frame
 * number, and DrawFrame computes each part's offset for the anchor and filter before passing it to
 * the parent's Draw. loadANM must run before any DrawFrame call that uses this object's own
 * tables, because those arrays start out null.
 */
package com.cyleno.animations;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimationComplexPicture extends ComplexPicture {
	/**
	 * Per-frame bounding width: the largest part x plus that part's width, starting from 0. The
	 * frame shift is not included. RIGHT and centred anchors subtract all or half of it.
	 */
	public int[] AnimWidth=null;
	public int[] AnimHeight=null;
	public int[] AnimShiftX=null;
	public int[] AnimShiftY=null;
	/**
	 * Per frame, the parent part numbers drawn in order. AnimPartX and AnimPartY hold the matching
	 * offsets at the same positions.
	 */
	public int[][] AnimIndex=null;
	public int[][] AnimPartX=null;
	public int[][] AnimPartY=null;
	/**
	 * Per sequence slot, the frame numbers to show in order. AnimSequenceTime holds each entry's
	 * duration at the same position, and AnimSequenceTotalTime holds their sum.
	 */
	public int[][] AnimSequenceIndex=null;
	public int[][] AnimSequenceTime=null;
	public long[] AnimSequenceTotalTime=null;
	int totalWidth=0;
	int totalHeight=0;
	
	/**
	 * ansCount fixes how many sequence slots exist. Each slot stays null until loadANS fills it,
	 * and any slot index at or past ansCount throws ArrayIndexOutOfBoundsException in loadANS and
	 * getFrame.
	 */
	public AnimationComplexPicture(Image img, byte[] data, int ansCount) {
		super(img, data);
		AnimSequenceIndex=new int[ansCount][];
		AnimSequenceTime=new int[ansCount][];
		AnimSequenceTotalTime=new long[ansCount];
	}
	
	public void loadANM(byte[] res_byte){
		loadANM(res_byte,1);
	}
	
	/**
	 * Type 1 stores every number in one byte; type 2 stores every number in two big-endian bytes.
	 * A null array leaves the current tables untouched.
	 */
	public void loadANM(byte[] res_byte,int type){
		if(res_byte!=null){
			int ind=0;
			int size=0;
			if(type==1){
				// The count is read unsigned, so one byte allows up to 255 frames.
				size=0xFF&res_byte[0];						ind++;
			}else if(type==2){
				size=0xFFFF&((0xFF&res_byte[ind])<<8|(0xFF&res_byte[ind+1]));	ind+=2;
			}
			// A type other than 1 or 2 leaves size at 0, so every table becomes empty and
			// DrawFrame's range check then rejects every frame.
			AnimWidth=new int[size];
			AnimHeight=new int[size];
			AnimShiftX=new int[size];			
			AnimShiftY=new int[size];
			AnimIndex=new int[size][];
			AnimPartX=new int[size][];
			AnimPartY=new int[size][];
			for(int i=0;i<size;i++){ 
				int count=0;
				if(type==1){
					count=0xFF&res_byte[ind++];
					// Shifts are signed bytes here, ranging from -128 to 127, while the part count
					// stays unsigned.
					AnimShiftX[i]=res_byte[ind++];
					AnimShiftY[i]=res_byte[ind++];
				}else if(type==2){
					count=0xFFFF&((0xFF&res_byte[ind])<<8|(0xFF&res_byte[ind+1]));ind+=2;
					// The short cast sign-extends, so the bytes 0xFF 0xF6 give -10 rather than
					// 65526.
					AnimShiftX[i]=(short)((0xFF&res_byte[ind])<<8|(0xFF&res_byte[ind+1]));ind+=2;
					AnimShiftY[i]=(short)((0xFF&res_byte[ind])<<8|(0xFF&res_byte[ind+1]));ind+=2;
				}
				AnimIndex[i]=new int[count];
				AnimPartX[i]=new int[count];
				AnimPartY[i]=new int[count];
				AnimWidth[i]=0;
				AnimHeight[i]=0;
				for(int j=0;j<count;j++){ 
					if(type==1){
						// A part number must be a valid index into the parent's cpWidth and
						// cpHeight, or the bounding step below throws.
						AnimIndex[i][j]=0xFF&res_byte[ind++];
						AnimPartX[i][j]=res_byte[ind++];
						AnimPartY[i][j]=res_byte[ind++];
					}else if(type==2){
						AnimIndex[i][j]=0xFFFF&((0xFF&res_byte[ind])<<8|(0xFF&res_byte[ind+1]));ind+=2;
						AnimPartX[i][j]=(short)((0xFF&res_byte[ind])<<8|(0xFF&res_byte[ind+1]));ind+=2;
						AnimPartY[i][j]=(short)((0xFF&res_byte[ind])<<8|(0xFF&res_byte[ind+1]));ind+=2;
					}
					// The bounding size grows only from 0, so parts at negative offsets add
					// nothing beyond their far edge. Example: a part at x -5 with width 10 and
					// another at x 20 with width 8 give a width of 28.
					if(AnimPartX[i][j]+cpWidth[AnimIndex[i][j]]>AnimWidth[i])	AnimWidth[i]=AnimPartX[i][j]+cpWidth[AnimIndex[i][j]];
					if(AnimPartY[i][j]+cpHeight[AnimIndex[i][j]]>AnimHeight[i])	AnimHeight[i]=AnimPartY[i][j]+cpHeight[AnimIndex[i][j]];
				}
			}
		}
	}
	
	public void loadANS(int index, byte[] res_byte){ 
		if(res_byte!=null){
			// The entry count is one unsigned byte, so a slot holds at most 255 entries.
			int size=0xFF&res_byte[0];
			AnimSequenceIndex[index]=new int[size];
			AnimSequenceTime[index]=new int[size];
			AnimSequenceTotalTime[index]=0;
			int ind=1;
			for(int i=0;i<size;i++){ 
				// Unlike loadANM type 2, these pairs are little-endian, low byte first: the bytes
				// 0x64 0x00 give 100.
				AnimSequenceIndex[index][i]=(res_byte[ind]&0xFF) + (((res_byte[ind+1]&0xFF)<<8));	ind+=2;
				AnimSequenceTime[index][i]=(res_byte[ind]&0xFF) + (((res_byte[ind+1]&0xFF)<<8));	ind+=2;
				// Durations are summed into a long, so the total cannot wrap even with 255 entries
				// of 65535.
				AnimSequenceTotalTime[index]+=AnimSequenceTime[index][i];
			}
		}
	}
	
	/**
	 * Maps an elapsed time to a position in the sequence. It returns -1 when the slot is unloaded,
	 * or when time has reached the total and isCicle is false or the total is 0. Example:
	 * durations 100 and 50 give a total of 150. Time 120 gives position 1, and time 170 with
	 * cycling wraps to 20, giving position 0.
	 */
	public int getFrame(int ansIndex,long time, boolean isCicle){
		int frameIndex=-1;
		// An index outside the slot range throws here instead of returning -1.
		if(AnimSequenceTime[ansIndex]==null) return -1;
		if(time>=AnimSequenceTotalTime[ansIndex]){
			if(isCicle && AnimSequenceTotalTime[ansIndex]>0){
				time=time % AnimSequenceTotalTime[ansIndex];
			}
			else return -1;
		}
		long timeTemp=0;
		for(int i=0;i<AnimSequenceTime[ansIndex].length;i++){
			// The comparison is strict, so a time exactly on a boundary belongs to the next entry.
			// With durations 100 and 50, time 100 gives position 1.
			if((timeTemp + AnimSequenceTime[ansIndex][i]) >time){ 
				frameIndex=i;
				break;
			}
			timeTemp+=AnimSequenceTime[ansIndex][i];
		}
		return frameIndex;
	}
	
	/**
	 * Out-of-range indices and unloaded slots return 0, which cannot be told apart from a real
	 * frame index 0.
	 */
	public int getAnimFrame(int ansIndex,int frameIndex){
		int index=0;
		// Checking the slot for null before its length keeps an unloaded slot from throwing.
		if(ansIndex>-1 && ansIndex<AnimSequenceIndex.length && AnimSequenceIndex[ansIndex]!=null && frameIndex>-1 && frameIndex<AnimSequenceIndex[ansIndex].length)
			index=AnimSequenceIndex[ansIndex][frameIndex];
		return index;
	}
	
	/**
	 * Resolves the elapsed time through getFrame and draws nothing when it returns -1.
	 */
	final public void Draw(Graphics g, int ansIndex,long time, int screenX, int screenY, int anchorType, int filter, boolean isCicle){
		int frameIndex=getFrame(ansIndex, time, isCicle);
		Draw(g, ansIndex, frameIndex, screenX, screenY, anchorType,filter);
	}
	
	final public void Draw(Graphics g, int ansIndex,int frameIndex, int screenX, int screenY, int anchorType, int filter){
		// Only the lower bound is checked. A position from getFrame is always in range, but a
		// caller passing its own position must keep it below the slot length.
		if(frameIndex>-1)
			DrawFrame(g, AnimSequenceIndex[ansIndex][frameIndex], screenX, screenY, anchorType, filter);
	}
	
	final public void DrawFrame(Graphics g, int anmIndex, int screenX, int screenY){
		DrawFrame(g, anmIndex, screenX, screenY,Graphics.TOP|Graphics.LEFT,0);
	}
	
	final public void DrawFrame(Graphics g, int anmIndex, int screenX, int screenY,int anchorType){
		DrawFrame(g, anmIndex, screenX, screenY,anchorType,0);
	}
	
	/**
	 * Each part's top-left offset is built in two passes: the horizontal anchor picks the formula
	 * for the x data, and the vertical anchor does the same for the y data. Filters 4 to 7 send
	 * x-derived values to shiftY and y-derived values to shiftX, so the two passes never overwrite
	 * each other. A filter outside 0 to 7 leaves both shifts at 0, and every part is drawn at the
	 * screen point.
	 */
	final public void DrawFrame(Graphics g, int anmInd, int screenX, int screenY,int anchorType,int filter){
		if(anmInd<0||anmInd>=AnimIndex.length) return;			//security
		int count,shiftX,shiftY;
		// A frame with no parts draws nothing.
		count=AnimIndex[anmInd].length;
		int[] partInd=AnimIndex[anmInd];
		for(int i=0;i<count;i++){
			shiftX=0;
			shiftY=0;
			// LEFT is tested before RIGHT, so if both bits are set the left formulas win. With
			// neither bit set, the frame is centred on half its width.
			if((anchorType & Graphics.LEFT)!=0){
					switch(filter){
						case 0:		shiftX=(+AnimPartX[anmInd][i]+AnimShiftX[anmInd]);	break;
						case 1:		shiftX=(+AnimPartX[anmInd][i]+AnimShiftX[anmInd]);	break;
						// Filters 2 and 3 negate the offset and subtract the part's width.
						// Example: part x 4, shift 0 and width 10 give -14, so the part spans -14
						// to -4 instead of 4 to 14.
						case 2:		shiftX=(-AnimPartX[anmInd][i] -AnimShiftX[anmInd] -cpWidth[partInd[i]]);	break;
						case 3:		shiftX=(-(AnimPartX[anmInd][i] + AnimShiftX[anmInd]) - cpWidth[partInd[i]]);	break;
						case 4:		shiftY=(+AnimPartX[anmInd][i]+AnimShiftX[anmInd]);	break;
						case 5:		shiftY=(+AnimPartX[anmInd][i]+AnimShiftX[anmInd]);	break;
						case 6:		shiftY=(-(AnimPartX[anmInd][i] + AnimShiftX[anmInd]) - cpWidth[partInd[i]]);	break;
						case 7:		shiftY=(-(AnimPartX[anmInd][i] + AnimShiftX[anmInd]) - cpWidth[partInd[i]]);	break;
					}
			}else if((anchorType & Graphics.RIGHT)!=0){
					switch(filter){
						// Example: part x 10, shift 2 and frame width 30 give -18, so the frame's
						// right edge lands on screenX.
						case 0:		shiftX=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - AnimWidth[anmInd]);	break;
						case 1:		shiftX=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - AnimWidth[anmInd]);	break;
						case 2:		shiftX=(AnimWidth[anmInd] - AnimPartX[anmInd][i] - AnimShiftX[anmInd] - cpWidth[partInd[i]]);	break;
						case 3:		shiftX=(-(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - AnimWidth[anmInd]) - cpWidth[partInd[i]]);	break;
						case 4:		shiftY=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - AnimWidth[anmInd]);	break;
						case 5:		shiftY=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - AnimWidth[anmInd]);	break;
						case 6:		shiftY=(-(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - AnimWidth[anmInd]) - cpWidth[partInd[i]]);	break;
						case 7:		shiftY=(AnimWidth[anmInd] - AnimPartX[anmInd][i] - AnimShiftX[anmInd] - cpWidth[partInd[i]]);	break;
					}
			}else{
					switch(filter){
						// Width is halved with integer division: with width 15, part x 4 and shift
						// 0, shiftX is 4 - 7 = -3.
						case 0:		shiftX=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - (AnimWidth[anmInd]/2));	break;
						case 1:		shiftX=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - (AnimWidth[anmInd]/2));	break;
						case 2:		shiftX=(AnimWidth[anmInd]/2 - AnimPartX[anmInd][i] - AnimShiftX[anmInd] - cpWidth[partInd[i]]);	break;
						case 3:		shiftX=(-(AnimPartX[anmInd][i] + AnimShiftX[anmInd] -(AnimWidth[anmInd]/2))- cpWidth[partInd[i]]);	break;
						case 4:		shiftY=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - (AnimWidth[anmInd]/2));	break;
						case 5:		shiftY=(AnimPartX[anmInd][i] + AnimShiftX[anmInd] - (AnimWidth[anmInd]/2));	break;
						case 6:		shiftY=(-(AnimPartX[anmInd][i] + AnimShiftX[anmInd] -(AnimWidth[anmInd]/2))- cpWidth[partInd[i]]);	break;
						case 7:		shiftY=(AnimWidth[anmInd]/2  - (AnimPartX[anmInd][i] + AnimShiftX[anmInd])- cpWidth[partInd[i]]);	break;
					}
			}
			// TOP is tested before BOTTOM, and with neither bit set the frame is centred on half
			// its height.
			if((anchorType & Graphics.TOP)!=0){
					switch(filter){
						case 0:		shiftY=(AnimPartY[anmInd][i] + AnimShiftY[anmInd]);	break;
						// Filters 1, 3, 5 and 7 negate the y offset and subtract the part's
						// height. Example: part y 5, shift 0 and height 10 give -15.
						case 1:		shiftY=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
						case 2:		shiftY=(AnimPartY[anmInd][i] + AnimShiftY[anmInd]);	break;
						case 3:		shiftY=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
						case 4:		shiftX=(AnimPartY[anmInd][i] + AnimShiftY[anmInd]);	break;
						case 5:		shiftX=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
						case 6:		shiftX=(AnimPartY[anmInd][i] + AnimShiftY[anmInd]);	break;
						case 7:		shiftX=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
					}
			}else if((anchorType & Graphics.BOTTOM)!=0){
					switch(filter){
						case 0:		shiftY=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - AnimHeight[anmInd]);	break;
						case 1:		shiftY=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - AnimHeight[anmInd]) - cpHeight[partInd[i]]);	break;
						case 2:		shiftY=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - AnimHeight[anmInd]);	break;
						case 3:		shiftY=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - AnimHeight[anmInd])-cpHeight[partInd[i]]);	break;
						case 4:		shiftX=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - AnimHeight[anmInd]);	break;
						case 5:		shiftX=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - AnimHeight[anmInd])-cpHeight[partInd[i]]);	break;
						case 6:		shiftX=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - AnimHeight[anmInd]);	break;
						// Unlike the other bottom cases, this one subtracts the y data from the
						// frame height instead of subtracting the height from the y data.
						case 7:		shiftX=(AnimHeight[anmInd] - AnimPartY[anmInd][i] - AnimShiftY[anmInd] - cpHeight[partInd[i]]);	break;
					}
			}else{
					switch(filter){
						case 0:		shiftY=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2));	break;
						case 1:		shiftY=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2)) - cpHeight[partInd[i]]);	break;
						case 2:		shiftY=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2));	break;
						case 3:		shiftY=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2))- cpHeight[partInd[i]]);	break;
						case 4:		shiftX=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2));	break;
						case 5:		shiftX=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2))- cpHeight[partInd[i]]);	break;
						case 6:		shiftX=(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2));	break;
						case 7:		shiftX=(-(AnimPartY[anmInd][i] + AnimShiftY[anmInd] - (AnimHeight[anmInd]/2))- cpHeight[partInd[i]]);	break;
					}
			}
			// Every part is passed with a top-left anchor because the anchor has already been
			// applied through shiftX and shiftY, while the filter is passed on unchanged.
			super.Draw(g, partInd[i], screenX + shiftX, screenY + shiftY,Graphics.TOP|Graphics.LEFT , filter);
		}
	}

	final public void DrawFrame(Graphics g, int anmIndex, int screenX, int screenY,AnimationData ad){
		DrawFrame(g, anmIndex, screenX, screenY,Graphics.TOP|Graphics.LEFT,0,ad);
	}

	final public void DrawFrame(Graphics g, int anmIndex, int screenX, int screenY,int anchorType,AnimationData ad){
		DrawFrame(g, anmIndex, screenX, screenY,anchorType,0,ad);
	}

	/**
	 * Uses the same offset arithmetic as the other six-argument DrawFrame, but frame layouts come
	 * from ad. Part widths and heights still come from this picture's cpWidth and cpHeight, so the
	 * part numbers in ad must index this picture's parts.
	 */
	final public void DrawFrame(Graphics g, int anmInd, int screenX, int screenY,int anchorType,int filter,AnimationData ad){
		// The range check reads ad's tables, so a null ad throws here.
		if(anmInd<0||anmInd>=ad.AnimIndex.length) return;			//security
		int count,shiftX,shiftY;
		count=ad.AnimIndex[anmInd].length;
		int[] partInd=ad.AnimIndex[anmInd];
		for(int i=0;i<count;i++){
			shiftX=0;
			shiftY=0;
			if((anchorType & Graphics.LEFT)!=0){
					switch(filter){
						case 0:		shiftX=(+ad.AnimPartX[anmInd][i]+ad.AnimShiftX[anmInd]);	break;
						case 1:		shiftX=(+ad.AnimPartX[anmInd][i]+ad.AnimShiftX[anmInd]);	break;
						case 2:		shiftX=(-ad.AnimPartX[anmInd][i] -ad.AnimShiftX[anmInd] -cpWidth[partInd[i]]);	break;
						case 3:		shiftX=(-(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd]) - cpWidth[partInd[i]]);	break;
						case 4:		shiftY=(+ad.AnimPartX[anmInd][i]+ad.AnimShiftX[anmInd]);	break;
						case 5:		shiftY=(+ad.AnimPartX[anmInd][i]+ad.AnimShiftX[anmInd]);	break;
						case 6:		shiftY=(-(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd]) - cpWidth[partInd[i]]);	break;
						case 7:		shiftY=(-(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd]) - cpWidth[partInd[i]]);	break;
					}
			}else if((anchorType & Graphics.RIGHT)!=0){
					switch(filter){
						case 0:		shiftX=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - ad.AnimWidth[anmInd]);	break;
						case 1:		shiftX=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - ad.AnimWidth[anmInd]);	break;
						case 2:		shiftX=(ad.AnimWidth[anmInd] - ad.AnimPartX[anmInd][i] - ad.AnimShiftX[anmInd] - cpWidth[partInd[i]]);	break;
						case 3:		shiftX=(-(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - ad.AnimWidth[anmInd]) - cpWidth[partInd[i]]);	break;
						case 4:		shiftY=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - ad.AnimWidth[anmInd]);	break;
						case 5:		shiftY=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - ad.AnimWidth[anmInd]);	break;
						case 6:		shiftY=(-(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - ad.AnimWidth[anmInd]) - cpWidth[partInd[i]]);	break;
						case 7:		shiftY=(ad.AnimWidth[anmInd] - ad.AnimPartX[anmInd][i] - ad.AnimShiftX[anmInd] - cpWidth[partInd[i]]);	break;
					}
			}else{
					switch(filter){
						case 0:		shiftX=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - (ad.AnimWidth[anmInd]/2));	break;
						case 1:		shiftX=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - (ad.AnimWidth[anmInd]/2));	break;
						case 2:		shiftX=(ad.AnimWidth[anmInd]/2 - ad.AnimPartX[anmInd][i] - ad.AnimShiftX[anmInd] - cpWidth[partInd[i]]);	break;
						case 3:		shiftX=(-(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] -(ad.AnimWidth[anmInd]/2))- cpWidth[partInd[i]]);	break;
						case 4:		shiftY=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - (ad.AnimWidth[anmInd]/2));	break;
						case 5:		shiftY=(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] - (ad.AnimWidth[anmInd]/2));	break;
						case 6:		shiftY=(-(ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd] -(ad.AnimWidth[anmInd]/2))- cpWidth[partInd[i]]);	break;
						case 7:		shiftY=(ad.AnimWidth[anmInd]/2  - (ad.AnimPartX[anmInd][i] + ad.AnimShiftX[anmInd])- cpWidth[partInd[i]]);	break;
					}
			}
			// As in the own-table version, the y pass writes shiftX only for filters 4 to 7, so
			// the x pass's shiftY for those filters is kept.
			if((anchorType & Graphics.TOP)!=0){
					switch(filter){
						case 0:		shiftY=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd]);	break;
						case 1:		shiftY=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
						case 2:		shiftY=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd]);	break;
						case 3:		shiftY=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
						case 4:		shiftX=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd]);	break;
						case 5:		shiftX=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
						case 6:		shiftX=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd]);	break;
						case 7:		shiftX=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd])- cpHeight[partInd[i]]);	break;
					}
			}else if((anchorType & Graphics.BOTTOM)!=0){
					switch(filter){
						case 0:		shiftY=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - ad.AnimHeight[anmInd]);	break;
						case 1:		shiftY=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - ad.AnimHeight[anmInd]) - cpHeight[partInd[i]]);	break;
						case 2:		shiftY=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - ad.AnimHeight[anmInd]);	break;
						case 3:		shiftY=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - ad.AnimHeight[anmInd])-cpHeight[partInd[i]]);	break;
						case 4:		shiftX=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - ad.AnimHeight[anmInd]);	break;
						case 5:		shiftX=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - ad.AnimHeight[anmInd])-cpHeight[partInd[i]]);	break;
						case 6:		shiftX=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - ad.AnimHeight[anmInd]);	break;
						case 7:		shiftX=(ad.AnimHeight[anmInd] - ad.AnimPartY[anmInd][i] - ad.AnimShiftY[anmInd] - cpHeight[partInd[i]]);	break;
					}
			}else{
					switch(filter){
						case 0:		shiftY=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2));	break;
						case 1:		shiftY=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2)) - cpHeight[partInd[i]]);	break;
						case 2:		shiftY=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2));	break;
						case 3:		shiftY=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2))- cpHeight[partInd[i]]);	break;
						case 4:		shiftX=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2));	break;
						case 5:		shiftX=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2))- cpHeight[partInd[i]]);	break;
						case 6:		shiftX=(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2));	break;
						case 7:		shiftX=(-(ad.AnimPartY[anmInd][i] + ad.AnimShiftY[anmInd] - (ad.AnimHeight[anmInd]/2))- cpHeight[partInd[i]]);	break;
					}
			}
			// Drawn part by part in table order, so later parts in a frame are painted over
			// earlier ones.
			super.Draw(g, partInd[i], screenX + shiftX, screenY + shiftY, Graphics.TOP|Graphics.LEFT , filter);
		}
	}
}
