package net.garvilin.seabuy.utils;

public class MathUtils {

	/**
	 * 将sp值转换为px值，保证文字大小不变
	 * 
	 * @param spValue
	 * @param fontScale 当前的字体缩放系数
	 * @return px值
	 */
	public static int sp2px(float spValue, float fontScale) { 
		// Adding 0.5 rounds to nearest: 15 sp at scale 1.3 is 19.5, which becomes 20.
		return (int) (spValue * fontScale + 0.5f); 
	}
}
