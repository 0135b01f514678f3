/*
 * One row of a tab-separated table, held as a list of column strings. CreateFromString appends the
 * pieces of a line, and the getters read them by index or find one by content.
 */
package calsalio.core;

import java.util.Vector;

class TxtFormatParamsRow {
	private Vector m_Row = null;

	public TxtFormatParamsRow() {
		this.m_Row = new Vector();
	}

	public int AddColumn(String column) {
		this.m_Row.addElement(column);
		return this.m_Row.size() - 1;
	}

	/**
	 * Appends to any columns already held and returns the total count. Example "a\t\tb" gives "a",
	 * "" and "b"; a trailing tab adds a final empty column, and an empty line gives one empty
	 * column.
	 */
	public int CreateFromString(String row) {
		StringBuffer strBuffer = new StringBuffer();

		int len = row.length();
		for (int i = 0; i < len; i++) {
			if (row.charAt(i) == '\t') {
				String txt = strBuffer.toString();
				this.m_Row.addElement(txt);
				strBuffer.delete(0, strBuffer.length());
			} else {
				strBuffer.append(row.charAt(i));
			}
		}
		String txt = strBuffer.toString();
		this.m_Row.addElement(txt);
		return this.m_Row.size();
	}

	public void Destroy() {
		this.m_Row.removeAllElements();
		this.m_Row = null;
	}

	public int Find(String columnName) {
		int len = this.m_Row.size();
		for (int i = 0; i < len; i++) {
			// Comparing interned strings by reference matches them by content, the same result as
			// equals.
			if (this.GetColumn(i).intern() == columnName.intern()) {
				return i;
			}
		}
		return -1;
	}

	public String GetColumn(int id) {
		// An index past the end yields an empty string, while a negative index makes elementAt
		// throw.
		if (id >= this.m_Row.size()) {
			return new String("");
		}
		return (String) this.m_Row.elementAt(id);
	}

	public int GetSize() {
		return this.m_Row.size();
	}
}
