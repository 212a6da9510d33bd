package Game;

/**
 * Класс плещадного игрока, сетевого игрока
 */
public class User{
	int id;//id пользователя в игре
	String nik;//ник пользователя в игре
	int level;//уровень пользователя в игре
}
