/*
 * Checks that game records are filled from parameter tables keyed by small integer IDs, that only
 * equipment types count as dressable, that packs read their header from a stream and track
 * versions in RMS, that animation lists sort by their keys, and that chat colours follow the user
 * type. item() gives one full table that tests reuse or trim.
 */
package Game;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

import com.cyleno.net.NotFoundParamIDException;
import com.mogames.datatype.Param;

import org.junit.Test;

public class RecordsTest{
	/**
	 * Keys 0 to 10 each hold a differently boxed value (Integer, Byte, Short, String, Boolean), so
	 * readers must widen each one to int or take it as it is.
	 */
	static Hashtable item(){
		Hashtable h=new Hashtable();
		h.put(new Integer(0),new Integer(70000));
		h.put(new Integer(1),new Byte((byte)InventoryItem.TYPE_HELMET));
		h.put(new Integer(2),new Short((short)300));
		h.put(new Integer(3),"Helm");
		h.put(new Integer(4),"Iron");
		h.put(new Integer(5),new Byte((byte)7));
		h.put(new Integer(6),new Byte((byte)9));
		h.put(new Integer(7),new Integer(12));
		h.put(new Integer(8),new Integer(150));
		h.put(new Integer(9),Boolean.TRUE);
		h.put(new Integer(10),new Short((short)4));
		return h;
	}
	
	@Test
	public void recordsFromParameterTables() throws Exception{
		ClothesItem ci=new ClothesItem(item());
		assertEquals(70000,ci.idGlobal);
		assertEquals(InventoryItem.TYPE_HELMET,ci.type);
		assertEquals(300,ci.idInType);
		assertEquals("Iron",ci.description);
		assertEquals(7,ci.CurHealth);
		assertEquals(9,ci.maxHealth);
		assertEquals(12,ci.idInInventar);
		assertEquals(150,ci.getPrice());
		assertTrue(ci.isDressed());
		assertEquals(4,ci.level);
		// With key 4 gone, the item still gets its name from key 3. Health (7 at key 5) and price
		// (150 at key 8) stay 0, and no exception is thrown.
		Hashtable h=item();
		h.remove(new Integer(4));
		InventoryItem broken=new InventoryItem(h);
		assertEquals("Helm",broken.name);
		assertEquals(0,broken.curHealth);
		assertEquals(0,broken.price);
		Hashtable l=new Hashtable();
		l.put(new Integer(0),new Integer(3));
		l.put(new Integer(1),new Short((short)2));
		l.put(new Integer(2),"Town");
		l.put(new Integer(3),"Square");
		Locate loc=new Locate(l);
		assertEquals("Square",loc.Description);
		// Without key 1, Name stays null even though keys 2 and 3 are still present.
		l.remove(new Integer(1));
		assertNull(new Locate(l).Name);
		assertEquals(4,Param.getInt(h,10));
		// A Byte of -3 must come back as -3, so the widening keeps the sign.
		assertEquals(-3,Param.getInt(new Hashtable(){{put(new Integer(1),new Byte((byte)-3));}},1));
		assertEquals(70000,Param.getInt(h,0));
		// A missing ID throws, and the message must name the ID (4).
		try{
			Param.get(h,4);
			fail();
		}
		catch(NotFoundParamIDException e){
			assertTrue(e.getMessage().contains("4"));
		}
	}
	
	@Test
	public void onlyEquipmentIsDressable(){
		// Assumes the type constants are consecutive with equipment first: every type up to
		// TYPE_SHIELD is worn and the rest are not. The static and instance checks must agree.
		for(int type=InventoryItem.TYPE_BREASTPLATE;type<=InventoryItem.TYPE_REWARD;type++){
			boolean worn=type<=InventoryItem.TYPE_SHIELD;
			assertEquals(worn,InventoryItem.isDressable(type));
			assertEquals(worn,new InventoryItem(1,1,type,1,"x",null,null,1).isDressable());
		}
		assertFalse(InventoryItem.isDressable(0));
		ClothesItem dressed=new ClothesItem(1,2,3,"Boot",0,true,10,10,InventoryItem.TYPE_BOOT,1);
		assertTrue(dressed.isDressed());
		assertTrue(dressed.isDressable());
	}
	
	/**
	 * Writes the header in the order the stream constructor of Pack reads it: two ints, then two
	 * modified-UTF strings. The "ü" checks non-ASCII round-tripping.
	 */
	static byte[] pack(int id,int ver,String name,String type) throws Exception{
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		DataOutputStream dos=new DataOutputStream(bos);
		dos.writeInt(id);
		dos.writeInt(ver);
		dos.writeUTF(name);
		dos.writeUTF(type);
		return bos.toByteArray();
	}
	
	@Test
	public void packVersionsKeptInRms() throws Exception{
		Host.init();
		Pack p=new Pack(new ByteArrayInputStream(pack(7,3,"gfx_ü","png")));
		assertEquals(7,p.id);
		assertEquals(3,p.ver);
		assertEquals("gfx_ü",p.name);
		assertEquals("png",p.type);
		p.saveInRms("t_",new byte[]{1,2});
		assertTrue(p.inRMS);
		// An in-memory pack older than the stored one (2 < 3) is marked inRMS and takes the stored
		// version.
		Pack older=new Pack(7,2,"gfx_ü","png");
		older.checkRmsVersion("t_");
		assertTrue(older.inRMS);
		assertEquals(3,older.ver);
		// A save with version 4 replaces the stored 3, so the next older pack picks up 4.
		new Pack(7,4,"gfx_ü","png").saveInRms("t_",new byte[]{3});
		older=new Pack(7,2,"gfx_ü","png");
		older.checkRmsVersion("t_");
		assertEquals(4,older.ver);
		// A pack newer than the stored one (5 > 4) is not marked inRMS and keeps its own version.
		Pack newer=new Pack(7,5,"gfx_ü","png");
		newer.checkRmsVersion("t_");
		assertFalse(newer.inRMS);
		assertEquals(5,newer.ver);
		assertEquals(0,RecordStore.listRecordStores()==null?0:RecordStore.listRecordStores().length);
	}
	
	@Test
	public void builderListsSortByKeys(){
		AnimationSortList list=new AnimationSortList();
		// Expected order "546321" shows the sort keys. Name comes first ("a" before "b"), then the
		// third string ("" < "o" < "p"), then the fourth int (1 before 2), then the fifth (1
		// before 2). For example, 6 (p,1,1) precedes 3 (p,1,2), which precedes 2 (p,2,1).
		list.addSortedElement(new AnimationBuilder(1,"b",null,1,0));
		list.addSortedElement(new AnimationBuilder(2,"a","p",2,1));
		list.addSortedElement(new AnimationBuilder(3,"a","p",1,2));
		list.addSortedElement(new AnimationBuilder(4,"a","o",1,5));
		list.addSortedElement(new AnimationBuilder(6,"a","p",1,1));
		list.addSortedElement(new AnimationBuilder(5,"a","",1,9));
		String order="";
		for(int i=0;i<list.size();i++) order+=((AnimationBuilder)list.elementAt(i)).id;
		assertEquals("546321",order);
		// This list orders by id alone, ascending, with negatives first: -4, 5, 9.
		PaksSortedList paks=new PaksSortedList();
		paks.addSortedElement(new AnimationBuilder(9,"a","",0,0));
		paks.addSortedElement(new AnimationBuilder(-4,"a","",0,0));
		paks.addSortedElement(new AnimationBuilder(5,"a","",0,0));
		assertEquals(-4,((AnimationBuilder)paks.firstElement()).id);
		assertEquals(9,((AnimationBuilder)paks.lastElement()).id);
	}
	
	@Test
	public void chatColourByUserType(){
		ChatElement ce=new ChatElement();
		// Unlisted values (third argument 3, or fourth argument 5 with both flags true) fall back
		// to white 0xffffff.
		assertEquals(0x98adf9,ce.GetColorForUsersType(false,true,(byte)0,(byte)0));
		assertEquals(0xffffff,ce.GetColorForUsersType(false,false,(byte)0,(byte)0));
		assertEquals(0xadf998,ce.GetColorForUsersType(false,true,(byte)1,(byte)0));
		assertEquals(0xf99898,ce.GetColorForUsersType(false,false,(byte)2,(byte)0));
		assertEquals(0xffffff,ce.GetColorForUsersType(false,false,(byte)3,(byte)0));
		assertEquals(0xffff00,ce.GetColorForUsersType(true,false,(byte)0,(byte)2));
		assertEquals(0x00ff00,ce.GetColorForUsersType(true,false,(byte)1,(byte)0));
		assertEquals(0xff0000,ce.GetColorForUsersType(true,false,(byte)2,(byte)0));
		assertEquals(0x0000ff,ce.GetColorForUsersType(true,true,(byte)2,(byte)1));
		assertEquals(0xffffff,ce.GetColorForUsersType(true,true,(byte)0,(byte)5));
	}
}
