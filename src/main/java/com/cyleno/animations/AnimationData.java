package com.cyleno.animations;

/**
 * A frame layout that DrawFrame can use over the parts of another picture.
 */
public class AnimationData{
	/**
	 * Arrays by frame; the two-level ones by frame and then by part.
	 */
	public int[] AnimWidth=null;
	public int[] AnimHeight=null;
	public int[] AnimShiftX=null;
	public int[] AnimShiftY=null;
	public int[][] AnimIndex=null;
	public int[][] AnimPartX=null;
	public int[][] AnimPartY=null;
}
