package Game;

import com.cyleno.utils.SortedVector;

/**
 * Отсортированный вектор объектов-обработчиков анимаций
 */
public class PaksSortedList extends SortedVector{
	/**
	 * Сравнить два элемента по id
	 * @return отрицательное число если первый "меньше",
	 *          0 если равны ,
	 *          положительное число если первый "больше"            
	 */
	public int Compare(Object obj1, Object obj2){
		AnimationBuilder ab1 = (AnimationBuilder)obj1;
		AnimationBuilder ab2 = (AnimationBuilder)obj2;
		// Subtraction orders by id but can overflow when the ids are far apart, such as large
		// values of opposite sign.
		return ab1.id-ab2.id;
	}
}
