/*
 * Loads a text table from a file into rows of columns. The file is read whole, split into lines,
 * and each line is split on tabs into a TxtFormatParamsRow. The instance then answers row count,
 * column count and cell lookups by index, and finds a column index by name within a given row.
 */
package calsalio.core;

import com.mitevik.championshipracing2013.FileManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class TxtFormatParams {
	private Vector m_Vector = null;

	public TxtFormatParams() {
		this.m_Vector = new Vector();
	}

	public void Destroy() {
		this.m_Vector.removeAllElements();
		this.m_Vector = null;
	}

	public int FindColumn(int row, String columnName) {
		return ((TxtFormatParamsRow) this.m_Vector.elementAt(row))
				.Find(columnName);
	}

	public String Get(int row, int column) {
		return ((TxtFormatParamsRow) this.m_Vector.elementAt(row))
				.GetColumn(column);
	}

	/**
	 * Counts the columns of row 0 only, so it throws when no rows are loaded.
	 */
	public int GetColumns() {
		return ((TxtFormatParamsRow) this.m_Vector.elementAt(0)).GetSize();
	}

	public int GetRows() {
		return this.m_Vector.size();
	}

	public boolean LoadFromFile(String fileName) {
		StringBuffer file = new StringBuffer();
		InputStream is = FileManager.OpenFile(fileName);
		try {
			int ch = 0;
			// Each byte is widened to one char, so the file is not decoded as multi-byte text.
			while (true) {                
				ch = is.read();
                if (ch == -1) break;

                file.append((char) ch);
            }
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Vector vRow = new Vector();
		StringBuffer rowElem = new StringBuffer();
		int len = file.length();
		for (int i = 0; i < len; i++) {
			// A lone \r, a lone \n or a \r\n pair each end one line; two line ends in a row
			// produce an empty line, which becomes a row with one empty column.
			if (file.charAt(i) == '\r' || file.charAt(i) == '\n') {
				vRow.addElement(rowElem.toString());
				rowElem.delete(0, file.length());
				if (file.charAt(i) == '\r' && i + 1 < len && file.charAt(i + 1) == '\n') {
					i++;
				}
			} else {
                rowElem.append(file.charAt(i));
            }
		}
		// Keeps a final line that has no trailing line end.
		if (rowElem.length() > 0) {
			vRow.addElement(rowElem.toString());
			rowElem.delete(0, file.length());
		}

		int cols = 0;
		len = vRow.size();
		for (int i = 0; i < len; i++) {
			TxtFormatParamsRow row = new TxtFormatParamsRow();
			int size = row.CreateFromString((String) vRow.elementAt(i));
			// The first row fixes the column count; any later row with a different count is logged
			// and dropped instead of stored.
			if (cols > 0 && size != cols) {
				Log.DEBUG_LOG(16,
						"ZLY ROZMIAR KOLUMN w pliku " + fileName + " w linii "
								+ (String) vRow.elementAt(i));
			} else {
				cols = size;
				this.m_Vector.addElement(row);
			}
		}
		// Returns true even when reading failed.
		return true;
	}
}
