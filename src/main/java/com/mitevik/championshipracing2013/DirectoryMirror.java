/*
 * Rebuilds a destination tree as a copy of a source tree. copyTree deletes the destination and
 * recreates its root, then walks the source, making each subdirectory and passing each file with
 * its target path to SourceCleaner.process. main runs this from the debug sources to the non-debug
 * sources two levels above the working directory.
 */
package com.mitevik.championshipracing2013;

import java.io.File;

public class DirectoryMirror {
	
	private SourceCleaner copier = new SourceCleaner();

	private void copyDirectory(File source, String dest) {
		for (File f : source.listFiles()) {
			String fp = dest + File.separator + f.getName();
			if (f.isDirectory()) {
				new File(fp).mkdir();
				copyDirectory(f, fp);
			} else {
				copier.process(f.getAbsolutePath(), fp);
			}
		}
	}
	
	public static void main(String[] args) {
		
		// The path ends in "." and split takes a regex, hence the escaped separator; e.g. /a/b/c/.
		// splits into "", a, b, c, "." and dropping the last two leaves base /a/b/.
		String parentPath = (new File(".")).getAbsolutePath();
		String[] components = parentPath.split("\\" + File.separator);
		String base = "";
		for (int i = 0; i < components.length - 2; i++) {
			base += (components[i] + File.separator);
		}
		
		String sourcePath = base + "debug" + File.separator + "src"
				+ File.separator + "main" + File.separator + "java";
		String destPath = base + "non-debug" + File.separator + "src"
				+ File.separator + "main" + File.separator + "java";
		
		new DirectoryMirror().copyTree(sourcePath, destPath);
	}

	void deleteRecursively(String currentPath) {

		File dir = new File(currentPath);

		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				deleteRecursively(f.getAbsolutePath());
			}
		}

		dir.delete();
	}

	public void copyTree(String sourcePath, String destPath) {

		File source = new File(sourcePath);
		if (!source.exists()) {
			throw new IllegalArgumentException(
					"Source directory doesn't exist");
		}

		// Deleting first keeps files removed from the source from staying in the destination.
		deleteRecursively(destPath);
		new File(destPath).mkdir();
		copyDirectory(source, destPath);
	}
}
