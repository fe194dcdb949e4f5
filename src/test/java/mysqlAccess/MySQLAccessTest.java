/*
 * Drives the application's Swing window the way a user would: each test builds a fresh
 * MySQLAccess, clicks its buttons or types SQL into its text area, and then reads back the JTable
 * it shows as rows of strings. The helpers chain together: query sets the text and calls press,
 * and press clicks a button and then calls rows to take a snapshot of the current table model.
 * Each test stores its window in the shared app field so that closeWindow can fire the close
 * listeners afterwards.
 */
package mysqlAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the program's jobs through its own window against the MariaDB server started by
 * mysql-server.sh. Needs a display (xvfb-run).
 */
class MySQLAccessTest {
	/**
	 * Set by each test; null when the test has already closed the window itself.
	 */
	private MySQLAccess app;

	@AfterEach
	void closeWindow() {
		// Skipped after a test has closed the window itself, so the close listeners don't run
		// twice.
		if (app != null) {
			close(app);
		}
	}

	/** What the window's close button does, without the EXIT_ON_CLOSE that would end the JVM. */
	private static void close(MySQLAccess app) {
		// Calls windowClosing directly with a synthetic event, so the cleanup the application
		// registers there runs; closingTheWindowDropsTheDatabase shows that this drops the
		// database.
		for (WindowListener listener : app.jFrame.getWindowListeners()) {
			listener.windowClosing(new WindowEvent(app.jFrame, WindowEvent.WINDOW_CLOSING));
		}
		app.jFrame.dispose();
	}

	private List<List<String>> press(JButton button) {
		// doClick fires the action on this thread before it returns, so the table that is read
		// next already shows the result.
		button.doClick();
		return rows();
	}

	private List<List<String>> query(String sql) {
		app.inputlines.setText(sql);
		return press(app.query);
	}

	private List<List<String>> rows() {
		// Asks app.jt for its model each time, because some tests check whether a query has
		// replaced the table object itself.
		TableModel model = app.jt.getModel();
		List<List<String>> rows = new ArrayList<>();
		for (int r = 0; r < model.getRowCount(); r++) {
			List<String> row = new ArrayList<>();
			for (int c = 0; c < model.getColumnCount(); c++) {
				// The cast expects every cell to be a String or null; SQL NULL arrives as null.
				row.add((String) model.getValueAt(r, c));
			}
			rows.add(row);
		}
		return rows;
	}

	private static Set<String> column(List<List<String>> rows, int index) {
		// The TreeSet drops duplicates and ignores row order, so assertions compare only the
		// distinct values of one column.
		Set<String> values = new TreeSet<>();
		rows.forEach(row -> values.add(row.get(index)));
		return values;
	}

	private static List<String> rowStartingWith(List<List<String>> rows, String first) {
		// Null when no row starts with that value, as the assertNull check for the deleted K123
		// relies on.
		return rows.stream().filter(row -> first.equals(row.get(0))).findFirst().orElse(null);
	}

	@Test
	void selectShowsEachTicketsTrainAndStations() {
		app = new MySQLAccess();
		List<List<String>> rows = press(app.select);
		assertEquals(10, rows.size());
		assertEquals(List.of("1001", "100", "A", "J"), rowStartingWith(rows, "1001"));
	}

	@Test
	void insertAddsShawn() {
		app = new MySQLAccess();
		List<List<String>> rows = press(app.insert);
		assertEquals(11, rows.size());
		assertTrue(rows.contains(List.of("I901234567", "Shawn", "1", "Son")));
	}

	@Test
	void deleteRemovesTheInsertedShawns() {
		app = new MySQLAccess();
		press(app.insert);
		press(app.insert);
		// Two inserts followed by one delete: every Shawn row goes, leaving the ten seed rows.
		List<List<String>> rows = press(app.delete);
		assertEquals(10, rows.size());
		assertFalse(column(rows, 1).contains("Shawn"));
	}

	@Test
	void updateAddsOneHundredToStation11EachPress() {
		app = new MySQLAccess();
		// Each press adds 100, so 210 after the first press implies a starting value of 110, and
		// 310 follows.
		assertEquals("210", rowStartingWith(press(app.update), "11").get(2));
		assertEquals("310", rowStartingWith(press(app.update), "11").get(2));
	}

	@Test
	void inListsAnnsFamily() {
		app = new MySQLAccess();
		assertEquals(Set.of("Lilly", "Alice", "Sofia", "Max", "Mason"), column(press(app.in), 0));
	}

	@Test
	void notInLeavesSevenStations() {
		app = new MySQLAccess();
		assertEquals(Set.of("12", "15", "16", "17", "18", "19", "20"), column(press(app.notin), 0));
	}

	@Test
	void existListsConductorsWithDependents() {
		app = new MySQLAccess();
		assertEquals(Set.of("Ann", "David", "Ivy"), column(press(app.exist), 0));
	}

	@Test
	void notExistListsTheOtherSeven() {
		app = new MySQLAccess();
		assertEquals(Set.of("Bob", "Catherine", "Elbert", "Florence", "George", "Harry", "James"),
				column(press(app.notexist), 0));
	}

	@Test
	void aggregateSummarisesSeniority() {
		app = new MySQLAccess();
		List<String> row = press(app.aggregate).get(0);
		assertEquals(List.of("10", "25", "1"), row.subList(0, 3));
		// compareTo ignores scale, so 11.3 matches a value such as 11.3000.
		assertEquals(0, new BigDecimal("11.3").compareTo(new BigDecimal(row.get(3))));
		assertEquals("113", row.get(4));
	}

	@Test
	void havingListsConductorsWithMoreThanTwoDependents() {
		app = new MySQLAccess();
		List<List<String>> rows = press(app.having);
		assertEquals(2, rows.size());
		assertEquals("5", rowStartingWith(rows, "A123456789").get(2));
		assertEquals("3", rowStartingWith(rows, "I901234567").get(2));
		Object shown = app.jt;
		// having also leaves its SQL in the text area, so pressing query reruns it.
		assertEquals(rows, press(app.query)); // the SQL it shows in the text area runs too
		assertNotSame(shown, app.jt);
		// One more Shawn row raises I901234567's dependent count from 3 to 4.
		press(app.insert);
		assertEquals("4", rowStartingWith(press(app.having), "I901234567").get(2));
	}

	@Test
	void queryRunsTypedSqlAndShowsTheChangedTable() {
		app = new MySQLAccess();
		assertEquals(10, query("select * from CONDUCTOR;").size());
		List<List<String>> rows = query("INSERT into CONDUCTOR (CSSN,CNAME,CYears) values('K123','Kim',3)");
		assertTrue(rows.contains(List.of("K123", "Kim", "3")));
		rows = query("update CONDUCTOR set CYears=4 where CSSN='K123'");
		assertTrue(rows.contains(List.of("K123", "Kim", "4")));
		rows = query("delete from CONDUCTOR where CSSN='K123'");
		assertEquals(10, rows.size());
		assertNull(rowStartingWith(rows, "K123"));

		Object shown = app.jt;
		// A misspelt statement fails and leaves the old table object in place; the valid select
		// that follows shows the window still works.
		query("selct * from CONDUCTOR");
		assertSame(shown, app.jt);
		assertEquals(10, query("select * from CONDUCTOR").size());
	}

	@Test
	void queryShowsNullCellsAndRepeatedLabels() {
		app = new MySQLAccess();
		List<List<String>> rows = query("insert into DEPENDENT (DCSSN,DNAME) values('X123456789','Nobody')");
		// Columns left out of the insert come back as null cells.
		assertEquals(Arrays.asList("X123456789", "Nobody", null, null), rowStartingWith(rows, "X123456789"));
		rows = query("select A.SNAME, B.SNAME from STATION A, STATION B where A.SNO=11 and B.SNO=12");
		// Both columns are labelled SNAME, yet each keeps its own value, A and B.
		assertEquals(List.of(List.of("A", "B")), rows);
	}

	@Test
	void startBuildsTheSeedDataAgainWhenTheDatabaseIsLeftOver() {
		app = new MySQLAccess();
		press(app.insert);
		MySQLAccess left = app;
		// Only disposed, not closed, so its close listeners don't run and its database, with Shawn
		// in it, is left behind.
		left.jFrame.dispose();
		app = new MySQLAccess();
		try {
			assertTrue(app.jFrame.isVisible());
			List<List<String>> rows = query("select * from DEPENDENT");
			// The new window starts again from the seed data: ten dependents and no Shawn.
			assertEquals(10, rows.size());
			assertFalse(column(rows, 1).contains("Shawn"));
		} finally {
			// Closing the left window afterwards fires its cleanup as well.
			close(left);
		}
	}

	@Test
	void closingTheWindowDropsTheDatabase() throws Exception {
		app = new MySQLAccess();
		close(app);
		// Cleared so that closeWindow doesn't close the window a second time.
		app = null;
		// Opens a separate JDBC connection with no database selected, so the check doesn't depend
		// on the schema still existing.
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306?useSSL=false",
				"root", "YOUR_DB_PASSWORD");
				ResultSet databases = connection.createStatement().executeQuery("show databases like 'train_database'")) {
			assertFalse(databases.next());
		}
	}
}
