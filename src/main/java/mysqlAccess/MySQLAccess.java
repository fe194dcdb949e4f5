/*
 * Builds a small train-company demo database on a local MySQL server and gives a Swing window for
 * running SQL against it. The constructor connects, recreates and seeds six tables through one
 * shared Statement, then places the buttons at fixed positions and shows the window. Each click
 * arrives in actionPerformed, which runs either a fixed statement or the text in the text area. It
 * passes the resulting ResultSet to writeResultSet, which replaces the table on the right of the
 * window. Closing the window drops the database and then releases the JDBC objects through
 * close().
 */
package mysqlAccess;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The class is itself a JFrame and the listener for every button, but all components go into the
 * separate jFrame field, and only that frame is made visible.
 */
public class MySQLAccess extends JFrame implements ActionListener {
	/**
	 * The connection, the single statement and the last result set are shared by the constructor,
	 * every click handler and close(); every query in the program runs on this one statement.
	 */
	private Connection connect = null;
	private Statement statement = null;
	private PreparedStatement preparedStatement = null;
	/**
	 * Set once writeResultSet has put a scroll pane into the frame, so later calls know there is
	 * an old pane in sp to remove first.
	 */
	boolean hassp=false;
	private ResultSet resultSet = null;
	JFrame jFrame = new JFrame("Database");
	JTable jt;
	JScrollPane sp;
	/**
	 * Holds the SQL text: preset to a sample query, overwritten by each fixed button with the
	 * statement it ran, and read back by the query button.
	 */
	JTextArea inputlines=new JTextArea(10,50);
	JTextField input= new JTextField(50);
	JLabel buttoncommand= new JLabel(""); 
	JLabel querylb= new JLabel("enter SQL command"); 
	JButton select= new JButton("select");
	JButton delete= new JButton("delete");
	JButton insert= new JButton("insert");
	JButton update= new JButton("update");
    JButton in= new JButton("in");
	JButton notin= new JButton("not_in");
	JButton exist= new JButton("exist");
	JButton notexist= new JButton("not_exist");
	JButton aggregate= new JButton("aggregate");
	JButton having= new JButton("having");
	JButton query= new JButton("query");
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			if(e.getActionCommand().equals("select")) {
				// Joins each ticket to its train through TAKE and looks STATION up twice, once per
				// alias, to turn origin and destination numbers into names; with the seed data
				// ticket 1001 on train 100 goes from station 11 to 20, shown as A to J, and all
				// ten tickets come back ordered by number.
				resultSet = statement.executeQuery("select PTicket_NO,Train_NO, Origin, Destination from (select PTicket_NO,Train_NO,A.SNAME AS Origin, B.SNAME AS Destination  from PASSENGER,TAKE, STATION AS A,STATION AS B where A.SNO=POrigin AND B.SNO = PDestination AND PTicket_NO=Ticket_NO ORDER BY PTicket_NO) AS TMP");
				buttoncommand.setText("select all tickits train code ori and des");
				buttoncommand.repaint();
				// Echoes the statement just run into the text area so the query button can rerun
				// or edit it.
				inputlines.setText("select PTicket_NO,Train_NO, Origin, Destination from (select PTicket_NO,Train_NO,A.SNAME AS Origin, B.SNAME AS Destination  from PASSENGER,TAKE, STATION AS A,STATION AS B where A.SNO=POrigin AND B.SNO = PDestination AND PTicket_NO=Ticket_NO ORDER BY PTicket_NO) AS TMP");
				inputlines.repaint();
				jFrame.repaint();
				// Called last because it reads the result set through to the end and rebuilds the
				// table.
				writeResultSet(resultSet);
				
			}
			
			else if(e.getActionCommand().equals("delete")) {
				// Removes dependents under two; the seed data has none, so only rows added by the
				// insert button (age 1) go, and the DEPENDENT listing that follows is back to ten
				// rows.
				statement.executeUpdate("delete FROM DEPENDENT where DAge<2");
				buttoncommand.setText("delete  dependent less than 2 years old");
				buttoncommand.repaint();
				inputlines.setText("delete FROM DEPENDENT where DAge<2");
				inputlines.repaint();
				jFrame.repaint();
				// Re-querying on the same statement is how the changed table is shown; in JDBC
				// this also closes any result set the statement still had open.
				resultSet = statement.executeQuery("select * from dependent");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			else if(e.getActionCommand().equals("insert")) {
				// DEPENDENT has no key, so each click adds another identical row; the CSSN belongs
				// to a seeded conductor who already has three dependents, so after one click the
				// having button reports four for that conductor.
				statement.executeUpdate("Insert into DEPENDENT (DCSSN,DNAME,DAge,Drelationship) VALUES('I901234567','Shawn',1,'Son');");
				buttoncommand.setText("insert a son,shawn");
				buttoncommand.repaint();
				inputlines.setText("Insert into DEPENDENT (DCSSN,DNAME,DAge,Drelationship) VALUES('I901234567','Shawn',1,'Son');");
				inputlines.repaint();
				jFrame.repaint();
				resultSet = statement.executeQuery("select * from dependent");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			
			else if(e.getActionCommand().equals("update")) {
				System.out.println(inputlines.getText());
				// Adds 100 to the area of station 11 on every click: 110 becomes 210, then 310,
				// and the full STATION listing shows the new value.
				statement.executeUpdate("UPDATE STATION SET SArea = SArea+100 WHERE SNO = 11");
				buttoncommand.setText("station 11 area+100");
				buttoncommand.repaint();
				inputlines.setText("UPDATE STATION SET SArea = SArea+100 WHERE SNO = 11");
				inputlines.repaint();
				jFrame.repaint();
				resultSet = statement.executeQuery("select * from station");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}

			
			else if(e.getActionCommand().equals("not_exist")) {
				System.out.println(inputlines.getText());
				buttoncommand.setText("who doesn't have dependent");
				buttoncommand.repaint();
				// Conductors with no row in DEPENDENT; the seed data gives dependents to three of
				// the ten conductors, so seven names come back.
				inputlines.setText("SELECT CNAME FROM CONDUCTOR WHERE NOT EXISTS(SELECT * FROM DEPENDENT WHERE CSSN = DCSSN);");
				inputlines.repaint();
				jFrame.repaint();
				// Label and text are set before this query runs, so on an SQL error the text area
				// already shows the statement that failed.
				resultSet = statement.executeQuery("SELECT CNAME FROM CONDUCTOR WHERE NOT EXISTS(SELECT * FROM DEPENDENT WHERE CSSN = DCSSN);");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			else if(e.getActionCommand().equals("exist")) {
				System.out.println(inputlines.getText());
				buttoncommand.setText("who has dependent");
				buttoncommand.repaint();
				// The complement of not_exist: the three conductors with at least one dependent.
				inputlines.setText("SELECT CNAME FROM CONDUCTOR WHERE EXISTS(SELECT * FROM DEPENDENT WHERE CSSN = DCSSN);");	
				inputlines.repaint();
				jFrame.repaint();
				resultSet = statement.executeQuery("SELECT CNAME FROM CONDUCTOR WHERE EXISTS(SELECT * FROM DEPENDENT WHERE CSSN = DCSSN);");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			else if(e.getActionCommand().equals("in")) {
				System.out.println(inputlines.getText());
				buttoncommand.setText("Ann's family");
				buttoncommand.repaint();
				// The subquery yields the CSSN of the conductor with that name, and the outer
				// query returns that conductor's five seeded dependents.
				inputlines.setText("SELECT DNAME FROM DEPENDENT WHERE DCSSN IN (SELECT CSSN FROM CONDUCTOR WHERE CNAME = 'Ann');");
				inputlines.repaint();
				jFrame.repaint();
				resultSet = statement.executeQuery("SELECT DNAME FROM DEPENDENT WHERE DCSSN IN (SELECT CSSN FROM CONDUCTOR WHERE CNAME = 'Ann');");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			else if(e.getActionCommand().equals("not_in")) {
				System.out.println(inputlines.getText());
				buttoncommand.setText("station exclude ACD");
				buttoncommand.repaint();
				// Excludes stations by name, so three of the ten seeded stations drop out and
				// seven rows remain.
				inputlines.setText("SELECT SNO,SNAME FROM STATION WHERE SNAME NOT IN ('A','C','D');");
				inputlines.repaint();
				jFrame.repaint();
				resultSet = statement.executeQuery("SELECT SNO,SNAME FROM STATION WHERE SNAME NOT IN ('A','C','D');");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			else if(e.getActionCommand().equals("aggregate")) {
				System.out.println(inputlines.getText());
				buttoncommand.setText("conductor's seniority");
				buttoncommand.repaint();
				// One row over all conductors; with the seed data COUNT is 10, MAX 25, MIN 1, SUM
				// 113 and AVG 11.3 (113 / 10).
				inputlines.setText("SELECT COUNT(*),MAX(CYears),MIN(CYears),AVG(CYears),SUM(CYears) FROM CONDUCTOR;");
				inputlines.repaint();
				jFrame.repaint();
				resultSet = statement.executeQuery("SELECT COUNT(*),MAX(CYears),MIN(CYears),AVG(CYears),SUM(CYears) FROM CONDUCTOR;");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			else if(e.getActionCommand().equals("having")) {
				System.out.println(inputlines.getText());
				buttoncommand.setText("above 2 dependent");
				buttoncommand.repaint();
				// Counts dependents per conductor through the join and keeps groups above two;
				// seed counts are five, two and three, so two conductors are listed, and the one
				// with two is dropped because the test is strictly greater.
				inputlines.setText("SELECT CSSN,CNAME,COUNT(*) FROM CONDUCTOR, DEPENDENT WHERE DCSSN =CSSN GROUP BY CSSN,CNAME HAVING COUNT(*)>2 ;");
				inputlines.repaint();
				jFrame.repaint();
				resultSet = statement.executeQuery("SELECT CSSN,CNAME,COUNT(*) FROM CONDUCTOR, DEPENDENT WHERE DCSSN =CSSN GROUP BY CSSN,CNAME HAVING COUNT(*)>2 ;");
				writeResultSet(resultSet);
				System.out.println(inputlines.getText());
				
			}
			else if(e.getActionCommand().equals("query")) {// run the SQL typed into the text area
				System.out.println(inputlines.getText());
				// Only the first word chooses the path; the statement itself is sent unchanged
				// apart from trimming.
				String input=inputlines.getText().trim();
				String table="";
				// The pattern is an empty group followed by a space, so it splits on single
				// spaces: 'update STATION set ...' gives words[1] = STATION and 'delete from
				// DEPENDENT where ...' gives words[2] = DEPENDENT. The table name must be its own
				// space-separated word, as in the preset 'Insert into DEPENDENT (...)', and two
				// spaces in a row yield an empty word that shifts the positions.
				String [] words=input.split("() ");
				// Lower-cased so INSERT, Insert and insert all take the same case.
				String command =words[0].toLowerCase();
			    switch (command){
					
						case "insert":
							// For 'insert into T ...' the table is the third word; the whole table
							// is then listed so the new row shows.
							table=words[2];
							statement.executeUpdate(inputlines.getText().trim());
							resultSet = statement.executeQuery("select * from " +table);
							writeResultSet(resultSet);
							return;
						case "update":
							// 'update T set ...' names the table second.
							table=words[1];
							statement.executeUpdate(inputlines.getText().trim());
							resultSet = statement.executeQuery("select * from " +table);
							writeResultSet(resultSet);
							return;
						case "delete":
							// 'delete from T ...' names the table third, as insert does.
							table=words[2];
							statement.executeUpdate(inputlines.getText().trim());
							resultSet = statement.executeQuery("select * from " +table);
							writeResultSet(resultSet);
							return;
						default :
							// Any other first word is treated as a query; a statement that returns
							// no result set makes executeQuery throw, which reaches the catch
							// below and leaves the shown table as it was.
							resultSet= statement.executeQuery( inputlines.getText().trim());
							writeResultSet(resultSet);
					}
			 
				
			}
		}catch (SQLException e2) {
			// Errors go only to the console; the window shows no message.
			e2.printStackTrace();
		}

	}

	/**
	 * Does all setup in one pass: driver, connection, database seeding, then the window. An
	 * exception at any step skips everything after it, including showing the window, and only
	 * prints the trace.
	 */
	public MySQLAccess() {
		// this will load the MySQL driver, each DB has its own driver
		try {
			// Loads the MySQL JDBC driver class by name; if it is not on the classpath a
			// ClassNotFoundException reaches the last catch.
			Class.forName("com.mysql.cj.jdbc.Driver");
				// The URL names no schema, so the connection starts on the server alone; the 'use
				// train_database' step below is what points later unqualified table names at the
				// demo database.
				connect = DriverManager.getConnection("jdbc:mysql://localhost:3306?serverTimezone=UTC&useUnicode=true&characterEncoding=utf8&useSSL=false", "root",
						"YOUR_DB_PASSWORD");
				System.out.println("connect successfully");
				// Statements allow to issue SQL queries to the database; scrollable, so that
				// writeResultSet can count the rows with last().
				statement = connect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// A database left by a run that did not end through windowClosing is dropped, so
				// that every start builds it afresh from the seed data.
				statement.executeUpdate("drop database if exists train_database");
				// Must run after the drop and before 'use', and every create and insert after it
				// depends on that 'use'.
				statement.executeUpdate("create database train_database");
				statement.executeUpdate("use train_database");
				// No primary keys are declared, so duplicate rows are accepted; the links the
				// queries rely on are by value only: DEPENDENT.DCSSN and TAKE.C_SSN match
				// CONDUCTOR.CSSN, and station numbers 11 to 20 match STATION.SNO.
				statement.executeUpdate("create table CONDUCTOR(CSSN VARCHAR(20) NOT NULL, CNAME CHAR(20), CYears INTEGER);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('A123456789','Ann', 10);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('B234567890','Bob', 20);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('C345678901','Catherine', 11);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('D456789012','David', 14);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('E567890123','Elbert', 5);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('F678901234','Florence', 8);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('G789012345','George', 25);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('H890123456','Harry', 4);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('I901234567','Ivy', 1);");
				statement.executeUpdate("Insert into CONDUCTOR(CSSN,CNAME,CYears) VALUES('J012345678','James', 15);");
				statement.executeUpdate(
						"create table DEPENDENT(DCSSN VARCHAR(10) NOT NULL, DNAME CHAR(20) NOT NULL, DAge INTEGER, Drelationship CHAR(20));");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('A123456789','Lilly',15 ,'Daughter');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('A123456789','Alice', 12,'Daughter');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('A123456789','Sofia', 13,'Daughter');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('A123456789','Max', 45,'Husband');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('A123456789','Mason',17 ,'Son');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('D456789012','Oliver',10 ,'Son');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('D456789012','Zoe',36 ,'Wife');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('I901234567','Adam', 5,'Son');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('I901234567','Ryan',6 ,'Son');");
				statement.executeUpdate(
						"Insert into DEPENDENT(DCSSN,DNAME,DAge,Drelationship) VALUES('I901234567','Lucas',8 ,'Son');");
				statement.executeUpdate(
						"create table PASSENGER (PTicket_NO INTEGER NOT NULL, POrigin INTEGER, PDestination INTEGER);");
				// Each row is ticket number, origin station number and destination station number,
				// all within the 11 to 20 range of STATION.
				statement.executeUpdate("Insert into PASSENGER VALUES(1001,11,20);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1002,12,19);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1003,11,12);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1004,13,16);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1005,14,15);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1006,14,20);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1007,15,16);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1008,16,11);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1009,17,11);");
				statement.executeUpdate("Insert into PASSENGER VALUES(1010,18,11);");
				statement.executeUpdate(
						"create table TRAIN (Train_Code INTEGER NOT NULL, Type CHAR(10), TOrigin INTEGER, TDestination INTEGER, MSNO INTEGER );");
				// With no column list the values fill train code, type, origin, destination and
				// MSNO in that order.
				statement.executeUpdate("Insert into TRAIN VALUES(100, 'Fast',11 ,20 , 20);");
				statement.executeUpdate("Insert into TRAIN VALUES(101, 'Slow',12 ,20 ,20 );");
				statement.executeUpdate("Insert into TRAIN VALUES(102, 'Slow',11,13 ,13 );");
				statement.executeUpdate("Insert into TRAIN VALUES(103, 'Fast',13,16 ,16 );");
				statement.executeUpdate("Insert into TRAIN VALUES(104, 'Slow',12,16 ,16 );");
				statement.executeUpdate("Insert into TRAIN VALUES(105, 'Slow',19 ,12 , 19);");
				statement.executeUpdate("Insert into TRAIN VALUES(106, 'Fast', 15,11 , 15);");
				statement.executeUpdate("Insert into TRAIN VALUES(107, 'Slow',18 ,11 ,18 );");
				statement.executeUpdate("Insert into TRAIN VALUES(108, 'Fast',19 ,11 , 19);");
				statement.executeUpdate("Insert into TRAIN VALUES(109, 'Fast',20 ,11 ,20 );");
				statement.executeUpdate(
						"create table STATION (SNO INTEGER NOT NULL, SNAME CHAR(10), SArea INTEGER );");
				statement.executeUpdate("Insert into STATION VALUES(11, 'A',110);");
				statement.executeUpdate("Insert into STATION VALUES(12, 'B',300);");
				statement.executeUpdate("Insert into STATION VALUES(13, 'C',250);");
				statement.executeUpdate("Insert into STATION VALUES(14, 'D',140);");
				statement.executeUpdate("Insert into STATION VALUES(15, 'E',525);");
				statement.executeUpdate("Insert into STATION VALUES(16, 'F',86);");
				statement.executeUpdate("Insert into STATION VALUES(17, 'G',2500);");
				statement.executeUpdate("Insert into STATION VALUES(18, 'H',45);");
				statement.executeUpdate("Insert into STATION VALUES(19, 'I',16);");
				statement.executeUpdate("Insert into STATION VALUES(20, 'J',150);");
				statement.executeUpdate(
						"create table TIMETABLE(Train_NUM INTEGER NOT NULL, SNUM INTEGER, TIME CHAR(20));");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 11,'15:15');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 12,'16:20');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 13,'17:11');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 14,'17:30');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 15,'18:00');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 16,'19:20');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 17,'19:46');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 18,'19:56');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 19,'20:11');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(100, 20,'21:22');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 12,'11:20');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 13,'12:11');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 14,'12:30');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 15,'13:00');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 16,'14:20');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 17,'15:46');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 18,'15:56');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 19,'16:11');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(101, 20,'17:22');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(102, 11 ,'6:18' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(102, 13 ,'8:12' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(103, 13 ,'7:11' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(103, 16 ,'7:59' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(104, 12 ,'12:14');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(104, 16 ,'13:00' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(105, 19 ,'10:12');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(105, 12 ,'17:35');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(106, 15 ,'9:14');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(106, 11 ,'14:20');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(107, 18 ,'13:10' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(107, 11 ,'20:10' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(108, 19 ,'15:03');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(108, 11 ,'22:30');");
				statement.executeUpdate("Insert into TIMETABLE VALUES(109, 20 ,'19:10' );");
				statement.executeUpdate("Insert into TIMETABLE VALUES(109, 11 ,'23:50' );");
				statement.executeUpdate(
						"create table TAKE (Ticket_NO INTEGER NOT NULL, Train_NO INTEGER, C_SSN VARCHAR(20));");
				// Links each ticket to the train taken and a conductor's CSSN; the select button
				// joins this with PASSENGER on the ticket number.
				statement.executeUpdate("Insert into TAKE VALUES(1001, 100,'A123456789');");
				statement.executeUpdate("Insert into TAKE VALUES(1002, 101,'B234567890');");
				statement.executeUpdate("Insert into TAKE VALUES(1003, 102,'C345678901');");
				statement.executeUpdate("Insert into TAKE VALUES(1004, 100,'A123456789');");
				statement.executeUpdate("Insert into TAKE VALUES(1005, 101,'B234567890');");
				statement.executeUpdate("Insert into TAKE VALUES(1006, 102,'C345678901');");
				statement.executeUpdate("Insert into TAKE VALUES(1007, 104,'D456789012');");
				statement.executeUpdate("Insert into TAKE VALUES(1008, 105,'E567890123');");

				statement.executeUpdate("Insert into TAKE VALUES(1009, 107,'G789012345');");

				statement.executeUpdate("Insert into TAKE VALUES(1010, 108,'H890123456');");
				// With a null layout every component below needs an explicit location and size.
				jFrame.setSize(1600, 600);
				jFrame.setLayout(null);
				jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				//setting buttons
			    select.setLocation(100, 100);
				// Sized to its preferred size because under the null layout it would otherwise
				// stay at zero width and height and not show.
				select.setSize(select.getPreferredSize());
				select.addActionListener(this);
				jFrame.add(select);
				
				delete.setLocation(200, 100);
				delete.setSize(delete.getPreferredSize());
				delete.addActionListener(this);
				jFrame.add(delete);
				
				insert.setLocation(300, 100);
				insert.setSize(insert.getPreferredSize());
				insert.addActionListener(this);
				jFrame.add(insert);
				
				update.setLocation(400, 100);
				update.setSize(update.getPreferredSize());
				update.addActionListener(this);
				jFrame.add(update);
				
				having.setLocation(500, 100);
				having.setSize(having.getPreferredSize());
				having.addActionListener(this);
				jFrame.add(having);
				
				aggregate.setLocation(600, 100);
				aggregate.setSize(aggregate.getPreferredSize());
				aggregate.addActionListener(this);
				jFrame.add(aggregate);
				
				// Second row of buttons at y 150; x steps of 100 put not_in between in and exist
				// even though it is added later.
				in.setLocation(100, 150);
				in.setSize(in.getPreferredSize());
				in.addActionListener(this);
				jFrame.add(in);
				
				exist.setLocation(300, 150);
				exist.setSize(exist.getPreferredSize());
				exist.addActionListener(this);
				jFrame.add(exist);
				
				notin.setLocation(200, 150);
				notin.setSize(notin.getPreferredSize());
				notin.addActionListener(this);
				jFrame.add(notin);
				
				notexist.setLocation(400,150);
				notexist.setSize(notexist.getPreferredSize());
				notexist.addActionListener(this);
				jFrame.add(notexist);
				
				// JLabel button commands
				buttoncommand.setLocation(50, 0);
				buttoncommand.setSize(800, 100);
				buttoncommand.setFont(new Font("Arial", Font.PLAIN, 30));
				jFrame.add(buttoncommand);
				
				querylb.setLocation(100, 170);
				querylb.setSize(200, 50);
				jFrame.add(querylb);
				
				// input area
				query.setLocation(100, 400);
				// The query button sits below the text area, which starts at y 200 and takes its
				// preferred size of 10 rows by 50 columns.
				query.setSize(query.getPreferredSize());
				query.addActionListener(this);
				jFrame.add(query);
				
				inputlines.setLocation(100, 200);
				inputlines.setSize(inputlines.getPreferredSize());
				// Initial text, so pressing query at once lists CONDUCTOR.
				inputlines.setText("select * from CONDUCTOR;");
				inputlines.setVisible(true);
				jFrame.add(inputlines);
				
				
				
				jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);	
				
				// drop the demo database when the visible window is closed
				jFrame.addWindowListener(new WindowListener() {

					@Override
					public void windowOpened(WindowEvent e) {
						
					}

					@Override
					public void windowIconified(WindowEvent e) {
						
					}

					@Override
					public void windowDeiconified(WindowEvent e) {
						
					}

					@Override
					public void windowDeactivated(WindowEvent e) {
						
					}

					@Override
					public void windowClosing(WindowEvent e) {
						// The drop must happen before close(), which closes the statement it runs
						// on; a failed drop is printed and close() still runs.
						try {
							// The demo database lives only as long as the window.
							statement.executeUpdate("drop database train_database");
						
						System.out.println("close");
						} catch (SQLException e1) {
							e1.printStackTrace();
						}
						close();
						
					}

					@Override
					public void windowClosed(WindowEvent e) {
						
					}

					@Override
					public void windowActivated(WindowEvent e) {
						
					}
					
					
					
					
				});
				// Shown only after every component and the window listener are in place.
				jFrame.setVisible(true);
				System.out.println("finish");
				
			
				
			
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * All work happens in the constructor; the visible window keeps the program running after main
	 * returns.
	 */
	public static void main(String[] args) {
		new MySQLAccess();
	}

	public void readDataBase() throws Exception {

	}


	/**
	 * Prints to the console the table of the first column and the name of every column, numbered
	 * from 1 as JDBC columns are.
	 */
	private void writeMetaData(ResultSet resultSet) throws SQLException {
		// Now get some metadata from the database
		// Result set get the result of the SQL query

		System.out.println("The columns in the table are: ");

		System.out.println("Table: " + resultSet.getMetaData().getTableName(1));
		for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
			System.out.println("Column " + i + " " + resultSet.getMetaData().getColumnName(i));
		}
	}

	private void writeResultSet(ResultSet resultSet) throws SQLException { //dynamically change the table
		 int col=resultSet.getMetaData().getColumnCount();
		 resultSet.last();
		 // Sizes the grid before reading by jumping to the last row, taking its number as the row
		 // count and rewinding with beforeFirst; for an empty result getRow gives 0, so the grid
		 // has headers and no rows.
		 int row=resultSet.getRow();
		 resultSet.beforeFirst();
		 String[][] data=new String[row][col];
		 String[]column =new String[col];
		 for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
		      // Array index is one less than the JDBC column index, which starts at 1.
		      column[i-1]=resultSet.getMetaData().getColumnName(i);
		      System.out.println(column[i-1]);
		 }		
		 // j is the zero-based grid row, advanced before each fill, so the first row read lands in
		 // data[0].
		 int j=-1;
		 while (resultSet.next()) {
			 j++;
			for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
				System.out.println("i="+i+"j="+j);
				// Values are read by column index, so repeated labels keep their own values; a
				// NULL stays null and shows as an empty cell.
				data[j][i-1]= resultSet.getString(i);
			
				resultSet.getString(resultSet.getMetaData().getColumnName(i));
				resultSet.getString(resultSet.getMetaData().getColumnName(i));
				
				System.out.println(resultSet.getMetaData().getColumnName(i)+" : "+data[j][i-1]);
			}
		}
		 System.out.println(data);
		 // Removing the old pane first stops earlier tables from staying in the frame under the
		 // new one.
		 if(hassp) {
		   jFrame.remove(sp); }
		  jt=new JTable(data ,column );
		  jt.setBounds(800,40,200,300);
		 jt.repaint();
		  sp=new JScrollPane(jt);
		 sp.setVisible(true);
		 // The scroll pane's bounds decide where the table appears in the null layout: x 700 to
		 // 1300 and y 0 to 500 of the 1600 by 600 window.
		 sp.setBounds(700,0,600,500);
		 sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		 sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		 hassp=true;
		 sp.repaint();
		 jFrame.add(sp);
		 
		
		
	}

	

	// You need to close the resultSet
	private void close() {
		// Closes in reverse order of opening; an exception from any close ends the method without
		// a message and skips the closes after it.
		try {
			if (resultSet != null) {
				resultSet.close();
			}

			if (statement != null) {
				statement.close();
			}

			if (connect != null) {
				connect.close();
			}
		} catch (Exception e) {

		}
	}

	}
