package com.prilerel.love_percent;

/**
 * Reorders Khmer text from Unicode's logical order into the visual order that a font drawn left to
 * right without Khmer shaping needs.
 */
public class KhmerRender {

	private static final char COENG = '\u17d2';
	private static final char RO = '\u179a';

	/**
	 * In each syllable, a base (U+1780-U+17B3) with the signs and COENG pairs that follow it, a
	 * pre-base vowel sign (U+17C1-U+17C3) moves in front of the base, and a subscript RO in front
	 * of the base after that vowel. Every other character keeps its place.
	 */
	public String renderKhmer(String text) {
		StringBuilder out = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length()) {
			char base = text.charAt(i++);
			if (!isBase(base)) {
				out.append(base);
				continue;
			}
			StringBuilder vowel = new StringBuilder(), ro = new StringBuilder(), rest = new StringBuilder().append(base);
			while (i < text.length()) {
				char c = text.charAt(i);
				if (c == COENG && i + 1 < text.length() && isBase(text.charAt(i + 1))) {
					(text.charAt(i + 1) == RO ? ro : rest).append(c).append(text.charAt(i + 1));
					i += 2;
				} else if (c >= '\u17b4' && c <= '\u17d3' || c == '\u17dd') {
					(c >= '\u17c1' && c <= '\u17c3' && vowel.length() == 0 ? vowel : rest).append(c);
					i++;
				} else {
					break;
				}
			}
			out.append(vowel).append(ro).append(rest);
		}
		return out.toString();
	}

	private static boolean isBase(char c) {
		return c >= '\u1780' && c <= '\u17b3';
	}
}
