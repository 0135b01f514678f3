/*
 * Shared helpers: degree-based sine and cosine from lookup tables, text drawing and word wrapping
 * through the fonts in ApplicationData, time formatting, geometry tests, parsing of '$'-delimited
 * results and URL encoding. The tables must be filled by initTRIGONOMETRY before SIN or COS are
 * used, because until then every entry is zero. splitText feeds fitWidth, which measures candidate
 * lines with stringWidth.
 */
package calsalio.core;

import java.util.Vector;

public class Utils {
	private static float[] cos_Table = new float[360];
	private static float[] sin_Table = new float[360];

	public static int CLAMP_INT(int a, int amin, int amax) {
		return (a < amin) ? amin : (a > amax) ? amax : a;
	}

	/**
	 * The angle is truncated to whole degrees and wrapped into 0..359; for example -30.7 becomes
	 * -30 and then 330.
	 */
	public static float COS(float _angle) {
		int angle = (int) _angle;
		angle %= 360;
		if (angle < 0) {
			angle += 360;
		}
		return cos_Table[angle];
	}

	/**
	 * delta 0 gives f0 and 1 gives f1; delta is not clamped, so values outside 0..1 extrapolate.
	 */
	public static float Lerp(float f0, float f1, float delta) {
		float ret;

		ret = (f0 * (1 - delta) + f1 * delta);

		return ret;
	}

	public static float SIN(float _angle) {
		int angle = (int) _angle;
		angle %= 360;
		if (angle < 0) {
			angle += 360;
		}
		return sin_Table[angle];
	}

	
	public static void drawString(String str, int x, int y, int anchor,
			int color) {
        CustomFont f = ApplicationData.getFontByID(color);
        f.drawString(str, x, y, anchor);
	}

	public static void drawString(StringBuffer str, int x, int y, int anchor,
			int color) {
		CustomFont f = ApplicationData.getFontByID(color);
        f.drawString(str, x, y, anchor);
	}

	public static void drawString(Vector v, int x, int y, int anchor, int color) {
		int offset = 0;
		CustomFont f = ApplicationData.getFontByID(color);

		int h = f.getFontHeight();
		if ((anchor & 0x20) != 0) {
			// lines are stacked upwards from the last one
			for (int i = v.size() - 1, l = 0; i >= 0; i--, l++) {
				f.drawString((String) v.elementAt(i), x, y - h * l, anchor);
			}
		} else if ((anchor & 2) != 0) {
			// Centers the block vertically: with 3 lines of height 10, offset is 15 and lines are
			// drawn at y-15, y-5 and y+5.
			offset = v.size() * h / 2;
			for (int i = 0; i < v.size(); i++) {
				f.drawString((String) v.elementAt(i), x, y + h * i - offset,
						anchor);
			}
		} else {
			for (int i = 0; i < v.size(); i++) {
				f.drawString((String) v.elementAt(i), x, y + h * i, anchor);
			}
		}
	}

	public static void drawTimeString(long time, int x, int y, int anchor,
			int color) {
        CustomFont f = ApplicationData.getFontByID(color);
        f.drawTimeString(time, x, y, anchor);
	}

	/**
	 * Greedy wrap: each word, with the character at the separator's index, is added to the current
	 * line until the line would reach maxWidth, at which point the line is emitted and the word
	 * starts a new one. A first word already too wide emits an empty line. The last piece, if it
	 * overflows, is emitted alone after the pending line.
	 */
	public static Vector fitWidth(Vector s, int maxWidth, int color) {
		Vector fittedString = new Vector();
		String separator = ApplicationData.defaultFont.encodeDynamicString(" ");
		String line = new String();
		// s is array of strings
		for (int k = 0; k < s.size(); k++) {
			String text = (String) s.elementAt(k);
			// text is string (on the same line)
			int prev = 0;
			line = new String();
			for (;;) {
				int next = text.indexOf(separator, prev);
				if (next == -1) { // no more
					String tmp = line + text.substring(prev);
					if (Utils.stringWidth(tmp, color) >= maxWidth) {
						fittedString.addElement(line); // add line
						line = text.substring(prev);
						fittedString.addElement(line); // and next part
					} else {
						fittedString.addElement(tmp);
					}
					break;
				}
				String tmp = line + text.substring(prev, next + 1);
				if (Utils.stringWidth(tmp, color) >= maxWidth) {
					fittedString.addElement(line); // add line
					line = text.substring(prev, next + 1);
				} else {
					line += text.substring(prev, next + 1);
				}
				prev = next + 1;

			}
		}
		return fittedString;
	}

	/**
	 * Formats milliseconds as minutes:seconds:hundredths, each padded to two digits; 75430 gives
	 * "01:15:43". Minutes are not capped, so they can exceed two digits.
	 */
	public static String formatTimeAsc(long time) {
		StringBuffer txt = new StringBuffer();
		long v1, v2, v3, v4, v5;
		v3 = (time / 1000);
		v5 = time % 1000;

		v4 = (v3 / 60);
		v1 = (v3 % 60);
		v2 = (v5 / 10);
		if (v4 < 10) {
			txt.append(0);
		}
		txt.append(v4);
		txt.append(":");
		if (v1 < 10) {
			txt.append(0);
		}
		txt.append(v1);
		txt.append(":");
		if (v2 < 10) {
			txt.append(0);
		}
		txt.append(v2);
		return txt.toString();
	}

	public static void initTRIGONOMETRY() {
		for (int i = 0; i < 360; i++) {
			cos_Table[i] = (float) Math.cos(Math.toRadians((float) i));
			sin_Table[i] = (float) Math.sin(Math.toRadians((float) i));
		}
	}

	/**
	 * Solves for the positions mua and mub along AB and CD where their lines meet. A zero
	 * denominator (parallel or collinear segments) returns false, and the strict bounds mean a
	 * touch at an endpoint does not count.
	 */
	public static boolean intersection(float Ax, float Ay, float Bx, float By,
			float Cx, float Cy, float Dx, float Dy) {
		float distabc, distabd, distcdb;

		distabc = (Dy - Cy) * (Bx - Ax) - (Dx - Cx) * (By - Ay);

		if (distabc == 0f) return false;

		distabd = (Dx - Cx) * (Ay - Cy) - (Dy - Cy) * (Ax - Cx);
		distcdb = (Bx - Ax) * (Ay - Cy) - (By - Ay) * (Ax - Cx);

		float mua = distabd / distabc;
		float mub = distcdb / distabc;

		if (mua > 0 && mua < 1f && mub > 0 && mub < 1f) {
			return true;
		}
		return false;
	}

	public static boolean isPointInRect(int px, int py, int x1, int y1, int x2,
			int y2) {
		// All comparisons are strict, so a point on any edge is outside.
		return (px > x1 && px < x2 && py > y1 && py < y2);
	}

    public static boolean isPointInRect2(int px, int py, int x, int y, int w, int h) {
        return isPointInRect(px, py, x, y, x+w, y+h);
    }

	/**
	 * @param ids
	 *            names of parameters
	 * @param params
	 *            values of parameters
	 * @param s
	 *            string to parse
	 * @return true if string is valid format, false otherwise
	 */
	public static boolean parseNetResults(Vector ids, Vector params, String s) {
		// Expects "id$value$" repeated; "a$1$b$2$" gives ids a, b and params 1, 2. Text after the
		// last pair that holds no '$' is ignored. For "a$1$b$2" the id b is already stored when
		// the missing closing '$' makes it return false.
		int offset = 0;
		for (;;) {
			int nextID = s.indexOf('$', offset);
			if (nextID != -1) {
				String id = s.substring(offset, nextID);
				ids.addElement(id);
				int nextParam;
				nextParam = nextID + 1;
				int nextNextID = s.indexOf('$', nextParam);
				if (nextNextID != -1) {
					String param = s.substring(nextParam, nextNextID);
					params.addElement(param);
					offset = nextNextID + 1;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}
	}

	public static Vector splitText(String text, String delimiter) {
		return splitText(text, delimiter, ApplicationData.screenWidth, 0);
	}

	public static Vector splitText(String text, String delimiter, int maxWidth) {
		return splitText(text, delimiter, maxWidth, 0);
	}

	public static Vector splitText(String text, String delimiter, int maxWidth,
			int color) {
		Vector v = new Vector();
		int next = 0, prev = 0;

		String delim = ApplicationData.defaultFont.encodeDynamicString(delimiter);
		// The index moves one character past each match, consecutive delimiters produce empty
		// pieces, and a trailing delimiter adds no empty piece.
		while ((next = text.indexOf(delim, prev)) != -1) {
			v.addElement(text.substring(prev, next));
			prev = next + 1;
		}
		if (prev < text.length()) {
			v.addElement(text.substring(prev, text.length()));
		}
		// Empty text still yields one empty piece, so fitWidth always gets at least one string.
		if (v.size() == 0) {
			v.addElement(text);
		}
		return fitWidth(v, maxWidth, color);
	}

	/**
	 * Returns the perpendicular distance from (x,y) to the infinite line through A and B, not
	 * squared and not limited to the segment; when A equals B the division gives NaN.
	 */
	public static float sqrDist(float x, float y, float xa, float ya, float xb,
			float yb) {
		float a = yb - ya;
		float b = xb - xa;
		float ret = Math.abs(b * (ya - y) - (xa - x) * a)
				/ (float) Math.sqrt(b * b + a * a);
		return ret;
	}

	public static int stringWidth(String txt, int color) {
		CustomFont f = ApplicationData.getFontByID(color);
		return f.stringWidth(txt);
	}

	public static String urlEncoder(String str) {
		if (str == null)
			return str;

		StringBuffer buf = new StringBuffer(str.length() * 3);

		try {
			for (int i = 0; i < str.length(); i++) {
				char ch = str.charAt(i);

				// '&' is appended unchanged.
				if (ch == '&') {
					buf.append("&");
				} else if (ch == ' ') {
					buf.append('+');
				} else if ((ch >= ',' && ch <= ';') || (ch >= 'A' && ch <= 'Z')
						|| (ch >= 'a' && ch <= 'z') || ch == '_' || ch == '?') {
					buf.append(ch);
				} else {
					buf.append('%');
					// Lowercase hex with no cap on digits: a tab becomes "%09" and a char above
					// 0xff gives more than two digits.
					if (ch > 0xf) {
						buf.append(Integer.toHexString(ch));
					} else
						buf.append("0" + Integer.toHexString(ch));
				}
			}

		} catch (Exception e) {
			return null;
		}
		return buf.toString();
	}

}
