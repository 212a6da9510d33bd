package Game;

import javax.microedition.lcdui.Image;

/**
 * Класс плещадного
 */
public class Warrior extends User{
	boolean isEnemy;// враг или нет. true - враг
	boolean isBot;// бот или нет. true - бот
	boolean isMan;// человек/экзот. если false то человек
	/**
	 * Defaults to 1; the other appearance types default to 0 unless the full constructor sets
	 * them.
	 */
	int typePers = 1;//тип владельца анимации(броня, лицо в фас, в профиль, спину, конь)
	int typeHear = 0;//тип волос
	int typeBreastplate = 0;//нагрудник
	int typeHelmet = 0;//шлем
	int typeLeged = 0;//поножи
	int typeBoot = 0;//сапоги
	int typeShoulder = 0;//наплечники
	int typeArmed = 0;//позор(тип рук)
	int typeSword = 0;//тип оружия
	int typeShield = 0;//тип щита
	/**
	 * No check that the current health stays within zero and the maximum.
	 */
	int healthCur;// текущее здоровье (в HP)
	int healthMax;// максимальное здоровье (в HP)
	public Image image = null; // для ботов, всяких там водоносов
	public boolean isPoisoned = false; // отравлен ли
	boolean isBeast = false; // существо или нет
	int beastType = 0; 
	/**
	 * This constructor leaves all armour and weapon types at 0, keeping only the person type and
	 * hair type.
	 */
	public Warrior(int id, String nik, int level, boolean isEnemy, 
			boolean isBot, boolean isMan, int typePers, int typeHear, 
			int healthCur, int healthMax){//конструктор для бота (типо водоносы, каримы, отравленные, CL)
		this.id = id;
		this.nik = nik;
		this.level = level;
		this.isEnemy = isEnemy;
		this.isBot = isBot;
		this.isMan = isMan;
		this.typePers = typePers;
		this.typeHear = typeHear;
		this.healthCur = healthCur;
		this.healthMax = healthMax;
	}
	/**
	 * The full set of equipment types, passed in the same order as the fields are declared.
	 */
	public Warrior(int id, String nik, int level, boolean isEnemy, boolean isBot, 
					boolean isMan, int typePers, int typeHear, 
					int typeBreastplate, int typeHelmet, int typeLeged,	int typeBoot, int typeShoulder,
					int typeArmed, int typeSword, int typeShield, int healthCur, int healthMax){//конструктор для локального игрока
		this.id = id;
		this.nik = nik;
		this.level = level;
		this.isEnemy = isEnemy;
		this.isBot = isBot;
		this.isMan = isMan;
		this.typePers = typePers;
		this.typeHear = typeHear;
		this.typeBreastplate = typeBreastplate;
		this.typeHelmet = typeHelmet;
		this.typeLeged = typeLeged;
		this.typeBoot = typeBoot;
		this.typeShoulder = typeShoulder;
		this.typeArmed = typeArmed;
		this.typeSword = typeSword;
		this.typeShield = typeShield;
		this.healthCur = healthCur;
		this.healthMax = healthMax;
	}
}
