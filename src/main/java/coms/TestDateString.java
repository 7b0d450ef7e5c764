package coms;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 测试用日期字符串. Dates are "yyyy-MM-dd" unless a method says otherwise.
 */
public class TestDateString {

	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	private static String afterField(int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(field, amount);
		return format(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * 今天
	 */
	public static String today() {
		return format(new Date(), "yyyy-MM-dd");
	}

	/**
	 * 今天是否是工作日 (周一至周五)
	 */
	public static boolean isTodayWorkDay() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
	}

	/**
	 * 当前时间, to the second, as a name prefix: "yyyyMMddHHmmss".
	 */
	public static String getDateString() {
		return format(new Date(), "yyyyMMddHHmmss");
	}

	/**
	 * 今天之后 days 天 (negative: before)
	 */
	public static String afterDay(int days) {
		return afterField(Calendar.DATE, days);
	}

	/**
	 * 今天之后 months 个月
	 */
	public static String afterMonthDay(int months) {
		return afterField(Calendar.MONTH, months);
	}

	/**
	 * The UTC date of local (China, UTC+8) midnight of the given day, that is the day before it.
	 * Callers append "T16:00:00.000Z", which makes the instant of that midnight.
	 */
	public static String afterYearDay(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day);
		calendar.add(Calendar.DATE, -1);
		return format(calendar.getTime(), "yyyy-MM-dd");
	}

	/**
	 * The instant of local (UTC+8) midnight of a "yyyy-MM-dd" date, as a date picker sends it:
	 * "2018-06-01" gives "2018-05-31T16:00:00.000Z".
	 */
	public static String getcalendarSingleString(String date) {
		String[] parts = date.split("-");
		return afterYearDay(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Integer.valueOf(parts[2]))
				+ "T16:00:00.000Z";
	}
}
