package Game;

/**
 * Класс для элемента основного меню
 */
public class MenuItem{
	/**
	 * Id 0 makes the item unselectable in Menu navigation.
	 */
	public int id;// id пункта меню(id должен быть больше 0)
	public String text;// текст пункта меню
	public boolean visible = true;
	/**
	 * конструктор
	 */
	public MenuItem(int id, String text){
		this.id = id;
		this.text = text;
	}
}
