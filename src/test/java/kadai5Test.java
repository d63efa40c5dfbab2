/*
 * Tests a JavaFX app by building it on the FX application thread before each test and driving its
 * combo boxes, text fields, button, menus, key presses and mouse moves. It then checks the app's
 * public fields, control state and canvas pixels. Every UI step runs through fx, which queues the
 * body with Platform.runLater and blocks the JUnit thread until it ends, so assertions see
 * finished results. Drawn text is detected by counting pixels that match colour predicates rather
 * than by reading strings. The toolkit starts once per JVM, and the exit test is ordered after
 * every unannotated test because it stops that toolkit.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelReader;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

//kadai5 を start(Stage) で起動し、ボタン・メニュー・キー・マウスのイベントを送って結果を確かめる
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class kadai5Test {
	/**
	 * Lets test lambdas throw checked exceptions, which Runnable cannot.
	 */
	interface Body { void run() throws Exception; }

	/**
	 * Near-white, low-saturation pixels are counted as drawn text: white (brightness 1, saturation
	 * 0) matches, mid grey (brightness 0.5) does not.
	 */
	static final Predicate<Color> TEXT = c -> c.getBrightness() > 0.9 && c.getSaturation() < 0.2;
	/**
	 * Red and green must each exceed blue by more than 0.3: pure yellow (1,1,0) passes with
	 * margins of 1, while white fails with margins of 0.
	 */
	static final Predicate<Color> YELLOW = c -> c.getRed() - c.getBlue() > 0.3 && c.getGreen() - c.getBlue() > 0.3;

	/**
	 * Replaced before each test, so no test sees another's window or state.
	 */
	kadai5 app;
	Stage stage;

	@BeforeAll
	static void toolkit() {
		// Platform.startup may run only once per JVM, hence @BeforeAll; it starts the toolkit
		// without an Application launch so tests can create their own Stage.
		Platform.startup(() -> {});
	}

	//FX スレッドで実行して終わるまで待つ
	static void fx(Body body) throws Exception {
		// The FutureTask carries any exception or assertion error out of the FX thread; get
		// rethrows it wrapped in ExecutionException so JUnit reports the failure, or throws
		// TimeoutException after 20 seconds.
		FutureTask<Void> task = new FutureTask<>(() -> { body.run(); return null; });
		Platform.runLater(task);
		task.get(20, TimeUnit.SECONDS);
	}

	@BeforeEach
	void start() throws Exception {
		// Stage must be created on the FX thread, so construction and start go through fx.
		fx(() -> {
			app = new kadai5();
			stage = new Stage();
			app.start(stage);
		});
	}

	TextField field(String id) {
		// Looks up by CSS id; an unknown id gives null, and using the result then throws
		// NullPointerException.
		return (TextField)stage.getScene().lookup("#" + id);
	}

	//生年月日と基準日を入れる（null はそのまま）
	void input(String era1, String y1, String m1, String d1, String era2, String y2, String m2, String d2) {
		// Null arguments are stored unchanged, so a field can be left with null text instead of an
		// empty string.
		app.cmb1.setValue(era1);
		field("y1").setText(y1);
		field("m1").setText(m1);
		field("d1").setText(d1);
		app.cmb2.setValue(era2);
		field("y2").setText(y2);
		field("m2").setText(m2);
		field("d2").setText(d2);
	}

	void calc() {
		// fire runs the button's action handlers synchronously on the current FX thread, so
		// results can be asserted right afterwards.
		app.bt1.fire();
	}

	//キャンバスの y0〜y1 行で条件に合うピクセルの数
	static int pixels(Canvas canvas, int y0, int y1, Predicate<Color> match) {
		// Snapshots must be taken on the FX thread; rows run from y0 inclusive to y1 exclusive
		// across the full canvas width.
		PixelReader reader = canvas.snapshot(null, null).getPixelReader();
		int n = 0;
		for(int y = y0; y < y1; y++){
			for(int x = 0; x < canvas.getWidth(); x++){
				if(match.test(reader.getColor(x, y))) n++;
			}
		}
		return n;
	}

	static int pixels(Canvas canvas, Predicate<Color> match) {
		return pixels(canvas, 0, (int)canvas.getHeight(), match);
	}

	//年表の k 行目（1 から）の文字
	int row(int k) {
		// Assumes 24-pixel rows: row 1 scans y 15 to 28 and row 8 scans y 183 to 196.
		return pixels(app.cv, 24 * k - 9, 24 * k + 5, TEXT);
	}

	MenuItem colorItem(String id) {
		// Color items sit in a submenu, the first item of the second menu; get throws
		// NoSuchElementException when no item has the id.
		Menu change = (Menu)app.mb.getMenus().get(1).getItems().get(0);
		return change.getItems().stream().filter(i -> id.equals(i.getId())).findFirst().get();
	}

	//入力に不備があります が生年月日（cv1）と基準日（cv2）の横に出ているか
	void assertMessage(boolean birth, boolean reference) {
		// Any yellow pixel on a side canvas counts as the message being shown.
		assertEquals(birth, pixels(app.cv1, YELLOW) > 0);
		assertEquals(reference, pixels(app.cv2, YELLOW) > 0);
	}

	static Color fill(Region region) {
		// Reads the first background fill and assumes its paint is a Color.
		return (Color)region.getBackground().getFills().get(0).getFill();
	}

	static String icon(Node graphic) {
		String url = ((ImageView)graphic).getImage().getUrl();
		// Keeps only the text after the last slash, so a URL ending in /image1.png gives
		// image1.png.
		return url.substring(url.lastIndexOf('/') + 1);
	}

	@Test
	void startShowsWindowWithTodayAsReferenceDate() throws Exception {
		fx(() -> {
			Calendar today = Calendar.getInstance();
			assertTrue(stage.isShowing());
			assertEquals("学歴計算アプリ", stage.getTitle());
			assertNotNull(stage.getScene().lookup("#Button1"));
			assertNull(field("y1").getText());
			assertEquals(String.valueOf(today.get(Calendar.YEAR)), field("y2").getText());
			// Calendar.MONTH is zero-based, hence the +1 when building the expected month.
			assertEquals(String.valueOf(today.get(Calendar.MONTH) + 1), field("m2").getText());
			assertEquals(String.valueOf(today.get(Calendar.DATE)), field("d2").getText());
			assertEquals(2, app.mb.getMenus().size());
			assertEquals("image1.png", icon(app.lb[0].getGraphic()));
		});
	}

	@Test
	void calcFromSeirekiDrawsAndPrintsTimeline() throws Exception {
		fx(() -> {
			assertEquals(0, pixels(app.cv, TEXT));
			input("西暦", "2000", "5", "10", "西暦", "2025", "5", "9");
			// Captures System.out as UTF-8 to check the printed timeline; finally restores the
			// stream even if calc throws.
			PrintStream out = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			try {
				calc();
			} finally {
				System.setOut(out);
			}
			// The reference date 2025-05-09 is one day before the birthday, so the expected age is
			// 24 rather than 25.
			assertEquals("西暦2000年（平成12年）生まれ　満24歳", app.birthday);
			assertEquals("2007", app.A11);
			assertEquals("平成", app.A12);
			assertEquals("19", app.A13);
			assertEquals("小学校入学", app.A14);
			assertEquals("2016", app.B21);
			assertEquals("2019", app.C21);
			assertEquals("高等学校卒業", app.C24);
			assertEquals("2023", app.D21);
			assertEquals("大学卒業", app.D24);
			assertTrue(printed.toString("UTF-8").contains("2007年（平成19年）　小学校入学"));
			assertTrue(row(8) > 0);
			assertTrue(pixels(app.cv3, TEXT) > 0);

			//誕生日当日から満年齢が一つ増える
			field("d2").setText("10");
			calc();
			assertEquals("西暦2000年（平成12年）生まれ　満25歳", app.birthday);
		});
	}

	@Test
	void calcFromShowaBeforeAprilUsesPreviousSchoolYearAndCrossesIntoHeisei() throws Exception {
		fx(() -> {
			// A March birth is expected to enter school in 1981, and the expected eras cross from
			// Showa to Heisei by 1990.
			input("昭和", "50", "3", "10", "平成", "30", "3", "10");
			calc();
			assertEquals("西暦1975年（昭和50年）生まれ　満43歳", app.birthday);
			assertEquals("1981", app.A11);
			assertEquals("昭和", app.A12);
			assertEquals("56", app.A13);
			assertEquals("昭和", app.A22);
			assertEquals("62", app.A23);
			assertEquals("1990", app.B21);
			assertEquals("平成", app.B22);
			assertEquals("2", app.B23);
		});
	}

	@Test
	void inputErrorsShowMessageBesideTheBadDateAndComputeNothing() throws Exception {
		fx(() -> {
			//空の生年月日
			calc();
			assertMessage(true, false);
			assertNull(app.A11);

			//範囲外の基準日
			input("西暦", "1995", "4", "2", "昭和", "70", "12", "10");
			calc();
			assertMessage(false, true);
			assertNull(app.A11);

			//範囲外の生年月日
			input("大正", "16", "4", "2", "西暦", "2020", "12", "10");
			calc();
			assertMessage(true, false);
			assertNull(app.A11);

			//消した月と数字でない基準日
			input("西暦", "1995", "", "2", "西暦", "2020年", "12", "10");
			calc();
			assertMessage(true, true);
			assertNull(app.A11);

			//正しい入力でメッセージが消える
			input("西暦", "1995", "4", "2", "西暦", "2020", "12", "10");
			calc();
			assertMessage(false, false);
			assertEquals("2002", app.A11);
			assertEquals("2018", app.D21);
		});
	}

	@Test
	void enterInADateFieldRunsCalc() throws Exception {
		fx(() -> {
			input("平成", "7", "4", "2", "西暦", "2020", "12", "10");
			// An ENTER press is fired straight at the d1 field, with no button click.
			Event.fireEvent(field("d1"), new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ENTER, false, false, false, false));
			assertEquals("2002", app.A11);
		});
	}

	@Test
	void schoolRowsEnableAndLeaveOutTheirRows() throws Exception {
		fx(() -> {
			input("西暦", "2000", "5", "10", "西暦", "2025", "5", "10");
			// cb[0] starts selected, so firing it clears it and greys the high-school controls.
			app.cb[0].fire();
			assertTrue(app.cmb3.isDisable());
			assertTrue(app.cmb7.isDisable());
			assertEquals(Color.web("a4a4a4"), app.lb[10].getTextFill());
			calc();
			//高等学校を除くと大学が中学校卒業の次の行に上がる
			assertEquals("2016", app.D11);
			assertEquals("大学入学", app.D14);
			assertTrue(row(6) > 0);
			assertEquals(0, row(7));

			// Firing cb[2] turns the master's-course row on, which adds a timeline row.
			app.cb[2].fire();
			assertFalse(app.cmb5.isDisable());
			assertFalse(app.cmb9.isDisable());
			assertEquals(Color.web("f9f9f9"), app.lb[12].getTextFill());
			calc();
			assertEquals("2020", app.E11);
			assertEquals("大学院修士入学", app.E14);
			assertEquals("大学院修士卒業", app.E24);
			assertTrue(row(8) > 0);
			assertEquals(0, row(9));
		});
	}

	@Test
	void colourMenuPaintsMenuBarAndFrames() throws Exception {
		fx(() -> {
			// The green item is expected to set color to 2 and paint each listed region with the
			// same colour.
			colorItem("green").fire();
			assertEquals(2, app.color);
			for(Region region : new Region[]{app.mb, app.vb02, app.vb04, app.vb06, app.vb09}){
				assertEquals(Color.web("4BD136"), fill(region));
			}
			colorItem("red").fire();
			assertEquals(4, app.color);
			assertEquals(Color.web("CD3449"), fill(app.mb));
			assertEquals(Color.web("CD3449"), fill(app.vb09));
		});
	}

	@Test
	void mouseOverASectionHighlightsItsIcon() throws Exception {
		fx(() -> {
			Node root = stage.getScene().getRoot();
			// A move at scene point (100,50) is expected to swap only lb[0] to its hover icon.
			Event.fireEvent(root, new MouseEvent(MouseEvent.MOUSE_MOVED, 100, 50, 100, 50, MouseButton.NONE, 0,
					false, false, false, false, false, false, false, false, false, false, null));
			assertEquals("image2.png", icon(app.lb[0].getGraphic()));
			assertEquals("image1.png", icon(app.lb[4].getGraphic()));

			// After the yellow item, the hover icon for lb[9] is image4, and icons the pointer has
			// left go back to image1.
			colorItem("yellow").fire();
			Event.fireEvent(root, new MouseEvent(MouseEvent.MOUSE_MOVED, 400, 100, 400, 100, MouseButton.NONE, 0,
					false, false, false, false, false, false, false, false, false, false, null));
			assertEquals("image4.png", icon(app.lb[9].getGraphic()));
			assertEquals("image1.png", icon(app.lb[0].getGraphic()));
			assertEquals("image1.png", icon(app.lb[8].getGraphic()));
		});
	}

	@Test
	void resetPutsEveryInputBack() throws Exception {
		fx(() -> {
			input("平成", "7", "4", "2", "昭和", "60", "1", "1");
			app.cmb3.setValue("大学");
			app.cmb8.setValue("9");
			app.cb[0].fire();
			app.cb[3].fire();
			// The reset action is the first item of the menu bar's context menu.
			app.mb.getContextMenu().getItems().get(0).fire();
			assertNull(field("y1").getText());
			assertNull(field("d1").getText());
			// Compares with app.now rather than a fresh Calendar, so the expected reference date
			// is the app's own.
			assertEquals(String.valueOf(app.now.get(Calendar.YEAR)), field("y2").getText());
			assertEquals(String.valueOf(app.now.get(Calendar.DATE)), field("d2").getText());
			assertEquals("西暦", app.cmb1.getValue());
			assertEquals("西暦", app.cmb2.getValue());
			assertEquals("高等学校", app.cmb3.getValue());
			assertEquals("4", app.cmb8.getValue());
			assertTrue(app.cb[0].isSelected());
			assertFalse(app.cb[3].isSelected());
			assertFalse(app.cmb3.isDisable());
			assertTrue(app.cmb6.isDisable());
			assertEquals(Color.web("f9f9f9"), app.lb[10].getTextFill());
			assertEquals(Color.web("a4a4a4"), app.lb[13].getTextFill());
		});
	}

	//Platform.exit() はこの JVM のツールキットを終えるので最後に実行する
	@Test
	@Order(Integer.MAX_VALUE)
	void exitEndsTheToolkitWithNothingThrown() throws Exception {
		// A one-slot array lets the lambda hand the FX thread back to the test thread.
		Thread[] fxThread = new Thread[1];
		fx(() -> {
			fxThread[0] = Thread.currentThread();
			// The first item of the first menu is expected to end the toolkit, after which the FX
			// thread terminates; join waits up to 10 seconds for that.
			app.mb.getMenus().get(0).getItems().get(0).fire();
		});
		fxThread[0].join(10000);
		assertFalse(fxThread[0].isAlive());
	}
}
