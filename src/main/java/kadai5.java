/*
 * Reads a birth date and a reference date, each typed as a Western year or a Japanese era year,
 * and checks them. It then works out the age and a school timeline: elementary school, junior
 * high, and up to four optional stages whose school names and lengths the user picks. It draws
 * that timeline on canvases. start builds the window and registers every handler. The calculation
 * handler writes the shared row fields and skip counters, then calls drawCanvas, which only reads
 * them. The menu handlers change the theme color, exit, or restore the inputs, and the mouse
 * handler swaps section icons based on the pointer position and the current color.
 */
import java.util.Calendar;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;

public class kadai5 extends Application{
	/**
	 * Date inputs: indexes 0 to 2 hold birth year, month and day; indexes 3 to 5 hold reference
	 * year, month and day. The handlers address them only by these indexes.
	 */
	private TextField[] tf;
	/**
	 * cmb1 and cmb2 pick the calendar for the birth year and reference year fields. cmb3 to cmb6
	 * pick the school name for optional stages 1 to 4, and cmb7 to cmb10 pick how many years each
	 * of those stages lasts.
	 */
	ComboBox<String> cmb1;//ボックス０
	ComboBox<String> cmb2;//ボックス１
	ComboBox<String> cmb3;//ボックス２
	ComboBox<String> cmb4;//ボックス３
	ComboBox<String> cmb5;//ボックス４
	ComboBox<String> cmb6;//ボックス５
	ComboBox<String> cmb7;//ボックス６
	ComboBox<String> cmb8;//ボックス７
	ComboBox<String> cmb9;//ボックス８
	ComboBox<String> cmb10;//ボックス９
	Calendar now = Calendar.getInstance();
	Button bt1;
	Label[] lb;
	CheckBox[] cb;
	/**
	 * ya1/yb1 are the birth year in Western and era form, and ya2/yb2 the reference year. Ya/Yb
	 * are the school-year base, which is one less than the birth year for births from January 1 to
	 * April 1.
	 */
	int ya1,yb1,ya2,yb2,Ya,Yb,m1,m2,d1,d2,l1,l2,l3,l4;
	String Ybb;
	/**
	 * Row fields for the timeline. The letter is the stage (A elementary, B junior high, C to F
	 * optional stages 1 to 4). The second digit is 1 for entry and 2 for graduation. The last
	 * digit is 1 Western year, 2 era name, 3 era year, 4 event text. Each one is null until a
	 * calculation fills it.
	 */
	String A11,B11,C11,D11,E11,F11,A12,B12,C12,D12,E12,F12,A13,B13,C13,D13,E13,F13,A14,B14,C14,D14,E14,F14;
	String A21,B21,C21,D21,E21,F21,A22,B22,C22,D22,E22,F22,A23,B23,C23,D23,E23,F23,A24,B24,C24,D24,E24,F24;
	/**
	 * Header text drawn on cv3 by drawCanvas, built from the birth year in both calendars and the
	 * age.
	 */
	String birthday;
	/**
	 * Skip counters set by the calculation. checkN counts how many of optional stages 1..N were
	 * unchecked. drawCanvas uses them to move later rows up over the gaps.
	 */
	int check1,check2,check3,check4;
	int error1,error2,error3;
	int age;
	/**
	 * Theme index: 1 blue, 2 green, 3 yellow, 4 red. It is written by MyEventHandler3 and read by
	 * MyEventHandler6 to choose which icon set marks the hovered section.
	 */
	int color = 1;

	/**
	 * img1 to img4 are the plain section icons. img11 to img44 are the highlighted icons, where
	 * the first digit is the color index and the second is the section (birth date, reference
	 * date, education, timeline).
	 */
	ImageView img1,img2,img3,img4;
	ImageView img11,img12,img13,img14;
	ImageView img21,img22,img23,img24;
	ImageView img31,img32,img33,img34;
	ImageView img41,img42,img43,img44;

	/**
	 * Timeline canvas, 310 by 308. Twelve rows of 24 px fit in it, the last baseline being 3 +
	 * 12*24 = 291.
	 */
	Canvas cv = new Canvas(310, 308);
	/**
	 * cv1 and cv2 sit beside the birth date and reference date titles. They show the yellow input
	 * error message.
	 */
	Canvas cv1 = new Canvas(200, 13);
	Canvas cv2 = new Canvas(200, 13);
	/**
	 * Header strip above the timeline that shows the birthday and age text.
	 */
	Canvas cv3 = new Canvas(310, 46);

	VBox VB,vb02,vb04,vb06,vb09;
	Scene scene;
	Stage stage;
	MenuBar mb;
	/**
	 * Today's date is captured once, when the application object is created. It pre-fills the
	 * reference fields and is reused by reset. Calendar.MONTH is zero-based, hence the +1 below.
	 */
	String year = String.valueOf(now.get(Calendar.YEAR));//年
	String month = String.valueOf(now.get(Calendar.MONTH)+1);//月
	String date = String.valueOf(now.get(Calendar.DATE));//日
	/**
	 * Builds the whole scene in one pass. It creates the controls with their defaults, registers
	 * the handlers, nests the HBox/VBox panels, and finally draws the empty timeline before
	 * showing the stage. The four section wrappers (vb02, vb04, vb06, vb09) and the menu bar are
	 * kept in fields so the color handler can recolor them later.
	 */
	public void start(Stage stage) throws Exception {

		mb = new MenuBar();
		// This starting blue matches the section wrappers below and the default selected color
		// item. MyEventHandler3 repaints all five together.
		mb.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青

		// The context menu holds only the reset item. It is attached to the menu bar further down,
		// so it opens only when the bar is right-clicked.
		ContextMenu menu = new ContextMenu();

		//ファイル、色、色の変更のメニューを設定
		Menu menu1 = new Menu("ファイル _F");
		Menu menu2 = new Menu("色");
		Menu menu3 = new Menu("色の変更");

		//メニューアイテムを設定
		MenuItem item = new MenuItem("終了");
		RadioMenuItem item1 = new RadioMenuItem("青");
		RadioMenuItem item2 = new RadioMenuItem("緑");
		RadioMenuItem item3 = new RadioMenuItem("黄");
		RadioMenuItem item4 = new RadioMenuItem("赤");
		MenuItem item5 = new MenuItem("リセット");


		item.setId("exit");
		item1.setId("blue");
		item2.setId("green");
		item3.setId("yellow");
		item4.setId("red");
		item5.setId("reset");

		//青選択の初期設定
		item1.setSelected(true);

		//終了のショートカットキー
		item.setAccelerator(KeyCombination.keyCombination("Alt+F4"));

		// The shared toggle group makes the four color items mutually exclusive. Only item1 starts
		// selected.
		ToggleGroup group = new ToggleGroup();
		item1.setToggleGroup(group);
		item2.setToggleGroup(group);
		item3.setToggleGroup(group);
		item4.setToggleGroup(group);

		//メニューを結合
		ObservableList list_mb = mb.getMenus();
		list_mb.add(menu1);
		list_mb.add(menu2);
		menu1.getItems().add(item);
		menu2.getItems().add(menu3);

		//色の変更項目を結合
		ObservableList color_menu = menu3.getItems();
		color_menu.add(item1);
		color_menu.add(item2);
		color_menu.add(item3);
		color_menu.add(item4);

		menu.getItems().add(item5);

		//ベースの画像を設定
		img1=new ImageView("image1.png");
		// Every labelled section starts with the plain base icon at 12 by 12 px. MyEventHandler6
		// later swaps in highlighted icons of the same size.
		img2=new ImageView("image1.png");
		img3=new ImageView("image1.png");
		img4=new ImageView("image1.png");

		//画像サイズを設定
		img1.setFitWidth(12);
		img1.setFitHeight(12);
		img2.setFitWidth(12);
		img2.setFitHeight(12);
		img3.setFitWidth(12);
		img3.setFitHeight(12);
		img4.setFitWidth(12);
		img4.setFitHeight(12);

		//ラベルを作成する
		lb = new Label[15];
		// Index 14 is an empty label. Indexes 10 to 13 are the "years of study" labels that follow
		// each optional stage row.
		lb[0] = new Label("生年月日");
		lb[1] = new Label("年");
		lb[2] = new Label("月");
		lb[3] = new Label("日");
		lb[4] = new Label("基準日");
		lb[5] = new Label("年");
		lb[6] = new Label("月");
		lb[7] = new Label("日");
		lb[8] = new Label("義務教育終了後");
		lb[9] = new Label("学歴");
		lb[10] = new Label("年間修学");
		lb[11] = new Label("年間修学");
		lb[12] = new Label("年間修学");
		lb[13] = new Label("年間修学");
		lb[14] = new Label("");

		//ラベルに色とフォントを設定する
		for(int i=0;i<lb.length;i++){
			lb[i].setTextFill(Color.web("f9f9f9"));
			lb[i].setFont(new Font(12));
		}

		// The labels for stages 3 and 4 start greyed, because those stages start unchecked and
		// their boxes disabled.
		lb[12].setTextFill(Color.web("a4a4a4"));
		lb[13].setTextFill(Color.web("a4a4a4"));

		//画像をラベルに登録
		lb[0].setGraphic(img1);
		// The icons mark the birth date, reference date, education and timeline titles.
		// MyEventHandler6 replaces these same four graphics.
		lb[4].setGraphic(img2);
		lb[8].setGraphic(img3);
		lb[9].setGraphic(img4);


		//ボタン設置
		bt1 = new Button("計算");
		bt1.setId("Button1");


		//テキストボックス表示
		tf = new TextField[6];
		// Birth fields start empty so the user must type them. Reference fields start at today's
		// year, month and day.
		tf[0] = new TextField(null);
		tf[3] = new TextField(year);
		tf[1] = new TextField(null);
		tf[4] = new TextField(month);
		tf[2] = new TextField(null);
		tf[5] = new TextField(date);
		tf[0].setId("y1");
		tf[3].setId("y2");
		tf[1].setId("m1");
		tf[4].setId("m2");
		tf[2].setId("d1");
		tf[5].setId("d2");
		tf[0].setPrefColumnCount(4);
		tf[3].setPrefColumnCount(4);
		tf[1].setPrefColumnCount(2);
		tf[4].setPrefColumnCount(2);
		tf[2].setPrefColumnCount(2);
		tf[5].setPrefColumnCount(2);

		tf[0].setAlignment(Pos.TOP_CENTER);
		tf[3].setAlignment(Pos.TOP_CENTER);
		tf[1].setAlignment(Pos.TOP_CENTER);
		tf[4].setAlignment(Pos.TOP_CENTER);
		tf[2].setAlignment(Pos.TOP_CENTER);
		tf[5].setAlignment(Pos.TOP_CENTER);

		//ボックス０設置
		cmb1 = new ComboBox<String>();
		// The era strings here are the exact values the calculation handler compares against.
		// Renaming an item means changing those comparisons too.
		cmb1.getItems().addAll("西暦", "平成", "昭和", "大正", "明治");
		cmb1.setValue("西暦");

		//ボックス１設置
		cmb2 = new ComboBox<String>();
		cmb2.getItems().addAll("西暦", "平成", "昭和", "大正", "明治");
		cmb2.setValue("西暦");

		//ボックス２設置
		cmb3 = new ComboBox<String>();
		cmb3.getItems().addAll("高等学校", "高等専門学校", "専門学校", "短期大学", "大学", "大学院修士", "大学院博士");
		cmb3.setValue("高等学校");

		//ボックス３設置
		cmb4 = new ComboBox<String>();
		cmb4.getItems().addAll("高等学校", "高等専門学校", "専門学校", "短期大学", "大学", "大学院修士", "大学院博士");
		cmb4.setValue("大学");

		//ボックス４設置
		cmb5 = new ComboBox<String>();
		cmb5.getItems().addAll("高等学校", "高等専門学校", "専門学校", "短期大学", "大学", "大学院修士", "大学院博士");
		cmb5.setValue("大学院修士");

		//ボックス５設置
		cmb6 = new ComboBox<String>();
		cmb6.getItems().addAll("高等学校", "高等専門学校", "専門学校", "短期大学", "大学", "大学院修士", "大学院博士");
		cmb6.setValue("大学院博士");


		//ボックス６設置
		cmb7 = new ComboBox<String>();
		// Lengths 1 to 9 are stored as text and converted with Integer.parseInt when calculating.
		// The defaults give high school 3, university 4, master's 2, doctorate 2.
		cmb7.getItems().addAll("1", "2", "3", "4", "5", "6", "7", "8", "9");
		cmb7.setValue("3");

		//ボックス７設置
		cmb8 = new ComboBox<String>();
		cmb8.getItems().addAll("1", "2", "3", "4", "5", "6", "7", "8", "9");
		cmb8.setValue("4");

		//ボックス８設置
		cmb9 = new ComboBox<String>();
		cmb9.getItems().addAll("1", "2", "3", "4", "5", "6", "7", "8", "9");
		cmb9.setValue("2");

		//ボックス９設置
		cmb10 = new ComboBox<String>();
		cmb10.getItems().addAll("1", "2", "3", "4", "5", "6", "7", "8", "9");
		cmb10.setValue("2");

		//チェックボックス設置
		cb = new CheckBox[5];
		cb[0] = new CheckBox(null);
		cb[1] = new CheckBox(null);
		cb[2] = new CheckBox(null);
		cb[3] = new CheckBox(null);
		cb[4] = new CheckBox("年齢を表示する");

		//チェックボックス０，１の初期設定
		cb[0].setSelected(true);
		// Stages 1 and 2 start included and stages 3 and 4 excluded. The disable flags just below,
		// and the reset handler, repeat this same pattern.
		cb[1].setSelected(true);
		cb[2].setSelected(false);
		cb[3].setSelected(false);

		cb[0].setId("cb0");
		cb[1].setId("cb1");
		cb[2].setId("cb2");
		cb[3].setId("cb3");
		cb[4].setId("cb4");

		//ボックスの無効化
		cmb3.setDisable(false);
		// Each stage's school and length boxes are enabled only while its checkbox is ticked.
		// MyEventHandler5 keeps this link when a box changes.
		cmb4.setDisable(false);
		cmb5.setDisable(true);
		cmb6.setDisable(true);
		cmb7.setDisable(false);
		cmb8.setDisable(false);
		cmb9.setDisable(true);
		cmb10.setDisable(true);

		//ハンドラーを作成
		MyEventHandler listener = new MyEventHandler();
		// Clicking the button, or the fire call from the key handler, runs the whole calculation.
		bt1.addEventHandler(ActionEvent.ANY, listener);

		//ハンドラー2を作成
		MyEventHandler2 listener2 = new MyEventHandler2();
		// Every input control shares one key handler, so pressing Enter in any of them triggers
		// the calculation.
		bt1.addEventHandler(KeyEvent.ANY, listener2);
		tf[0].addEventHandler(KeyEvent.ANY,listener2);
		tf[1].addEventHandler(KeyEvent.ANY,listener2);
		tf[2].addEventHandler(KeyEvent.ANY,listener2);
		tf[3].addEventHandler(KeyEvent.ANY,listener2);
		tf[4].addEventHandler(KeyEvent.ANY,listener2);
		tf[5].addEventHandler(KeyEvent.ANY,listener2);
		cmb1.addEventHandler(KeyEvent.ANY,listener2);
		cmb2.addEventHandler(KeyEvent.ANY,listener2);
		cmb3.addEventHandler(KeyEvent.ANY,listener2);
		cmb4.addEventHandler(KeyEvent.ANY,listener2);
		cmb5.addEventHandler(KeyEvent.ANY,listener2);
		cmb6.addEventHandler(KeyEvent.ANY,listener2);
		cmb7.addEventHandler(KeyEvent.ANY,listener2);
		cmb8.addEventHandler(KeyEvent.ANY,listener2);
		cmb9.addEventHandler(KeyEvent.ANY,listener2);
		cmb10.addEventHandler(KeyEvent.ANY,listener2);


		//ハンドラー３を作成（メニュー項目のイベントは親メニューに伝わる）
		MyEventHandler3 listener3 = new MyEventHandler3();
		// Handlers sit on the menus, not on the items. Telling the items apart relies on the id
		// given to each item above.
		menu1.addEventHandler(ActionEvent.ANY, listener3);
		menu2.addEventHandler(ActionEvent.ANY, listener3);
		menu3.addEventHandler(ActionEvent.ANY, listener3);


		// The reset handler is attached to the context menu, so it sees the action of its single
		// item.
		MyEventHandler4 listener4 = new MyEventHandler4();
		menu.addEventHandler(ActionEvent.ANY, listener4);

		// One handler serves all five checkboxes and tells them apart by id.
		MyEventHandler5 listener5 = new MyEventHandler5();
		cb[0].addEventHandler(ActionEvent.ANY, listener5);
		cb[1].addEventHandler(ActionEvent.ANY, listener5);
		cb[2].addEventHandler(ActionEvent.ANY, listener5);
		cb[3].addEventHandler(ActionEvent.ANY, listener5);
		cb[4].addEventHandler(ActionEvent.ANY, listener5);

		//要素０を作成
		HBox hb = new HBox();
		// Birth row: era box, year field, then month and day fields, each followed by its unit
		// label.
		ObservableList list = hb.getChildren();
		list.add(cmb1);
		list.add(tf[0]);
		list.add(lb[1]);
		list.add(tf[1]);
		list.add(lb[2]);
		list.add(tf[2]);
		list.add(lb[3]);
		hb.setAlignment(Pos.BOTTOM_LEFT);
		hb.setSpacing(5);
		hb.setBackground(null);

		//要素１を作成
		HBox hb2 = new HBox();
		ObservableList list2 = hb2.getChildren();
		list2.add(cmb2);
		list2.add(tf[3]);
		list2.add(lb[5]);
		list2.add(tf[4]);
		list2.add(lb[6]);
		list2.add(tf[5]);
		list2.add(lb[7]);
		hb2.setAlignment(Pos.BOTTOM_LEFT);
		hb2.setSpacing(5);
		hb2.setBackground(null);

		//要素２を作成
		HBox hb3 = new HBox();
		ObservableList list3 = hb3.getChildren();
		list3.add(cb[0]);
		list3.add(cmb3);
		list3.add(cmb7);
		list3.add(lb[10]);
		hb3.setAlignment(Pos.BOTTOM_LEFT);
		hb3.setSpacing(5);
		hb3.setBackground(null);

		//要素３を作成
		HBox hb4 = new HBox();
		ObservableList list4 = hb4.getChildren();
		list4.add(cb[1]);
		list4.add(cmb4);
		list4.add(cmb8);
		list4.add(lb[11]);
		hb4.setAlignment(Pos.BOTTOM_LEFT);
		hb4.setSpacing(5);
		hb4.setBackground(null);

		//要素４を作成
		HBox hb5 = new HBox();
		ObservableList list5 = hb5.getChildren();
		list5.add(cb[2]);
		list5.add(cmb5);
		list5.add(cmb9);
		list5.add(lb[12]);
		hb5.setAlignment(Pos.BOTTOM_LEFT);
		hb5.setSpacing(5);
		hb5.setBackground(null);

		//要素５を作成
		HBox hb6 = new HBox();
		ObservableList list6 = hb6.getChildren();
		list6.add(cb[3]);
		list6.add(cmb6);
		list6.add(cmb10);
		list6.add(lb[13]);
		hb6.setAlignment(Pos.BOTTOM_LEFT);
		hb6.setSpacing(5);
		hb6.setBackground(null);

		//要素６を作成
		HBox hb7 = new HBox();
		ObservableList list7 = hb7.getChildren();
		list7.add(lb[0]);
		list7.add(cv1);
		hb7.setAlignment(Pos.BOTTOM_LEFT);
		hb7.setSpacing(5);
		hb7.setBackground(null);

		//要素７を作成
		HBox hb8 = new HBox();
		ObservableList list8 = hb8.getChildren();
		list8.add(lb[4]);
		list8.add(cv2);
		hb8.setAlignment(Pos.BOTTOM_LEFT);
		hb8.setSpacing(5);
		hb8.setBackground(null);

		//要素８を作成
		HBox hb9 = new HBox();
		ObservableList list9 = hb9.getChildren();
		list9.add(lb[8]);
		hb3.setAlignment(Pos.BOTTOM_LEFT);
		hb3.setSpacing(5);
		hb3.setBackground(null);

		//生年月日グレー部分
		VBox vb = new VBox();
		ObservableList list_vb = vb.getChildren();
		list_vb.add(hb7);
		vb.setPadding(new Insets(5));
		vb.setBackground(new Background(new BackgroundFill(Color.web("505050"),null,null)));

		//生年月日入力部分
		VBox vb2 = new VBox();
		ObservableList list_vb2 = vb2.getChildren();
		list_vb2.add(hb);
		vb2.setPadding(new Insets(10));
		vb2.setBackground(new Background(new BackgroundFill(Color.web("7A7A7A"),null,null)));

		//生年月日
		vb02 = new VBox();
		ObservableList list_vb02 = vb02.getChildren();
		list_vb02.add(vb);
		list_vb02.add(vb2);
		vb02.setSpacing(3);
		vb02.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青

		//基準日グレー部分
		VBox vb3 = new VBox();
		ObservableList list_vb3 = vb3.getChildren();
		list_vb3.add(hb8);
		vb3.setPadding(new Insets(5));
		vb3.setBackground(new Background(new BackgroundFill(Color.web("505050"),null,null)));

		//基準日入力部分
		VBox vb4 = new VBox();
		ObservableList list_vb4 = vb4.getChildren();
		list_vb4.add(hb2);
		vb4.setPadding(new Insets(10));
		vb4.setBackground(new Background(new BackgroundFill(Color.web("7A7A7A"),null,null)));

		//基準日
		vb04 = new VBox();
		ObservableList list_vb04 = vb04.getChildren();
		list_vb04.add(vb3);
		list_vb04.add(vb4);
		vb04.setSpacing(3);
		vb04.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青

		//学歴グレー部分
		VBox vb5 = new VBox();
		ObservableList list_vb5 = vb5.getChildren();
		list_vb5.add(hb9);
		vb5.setPadding(new Insets(5));
		vb5.setBackground(new Background(new BackgroundFill(Color.web("505050"),null,null)));

		//学歴入力部分
		VBox vb6 = new VBox();
		ObservableList list_vb6 = vb6.getChildren();
		list_vb6.add(hb3);
		list_vb6.add(hb4);
		list_vb6.add(hb5);
		list_vb6.add(hb6);
		vb6.setSpacing(5);
		vb6.setBackground(null);

		//学歴入力部分の枠
		VBox vb7 = new VBox();
		ObservableList list_vb7 = vb7.getChildren();
		list_vb7.add(vb6);
		vb7.setPadding(new Insets(10));
		vb7.setBackground(new Background(new BackgroundFill(Color.web("7A7A7A"),null,null)));

		//学歴
		vb06 = new VBox();
		ObservableList list_vb06 = vb06.getChildren();
		list_vb06.add(vb5);
		list_vb06.add(vb7);
		vb06.setSpacing(3);
		vb06.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青

		//教育グレー部分
		VBox vb8 = new VBox();
		ObservableList list_vb8 = vb8.getChildren();
		list_vb8.add(lb[9]);
		vb8.setPadding(new Insets(5));
		vb8.setBackground(new Background(new BackgroundFill(Color.web("505050"),null,null)));

		//教育年表部分
		VBox vb9 = new VBox();
		ObservableList list_vb9 = vb9.getChildren();
		list_vb9.add(cv3);
		list_vb9.add(cv);

		//教育
		vb09 = new VBox();
		ObservableList list_vb09 = vb09.getChildren();
		list_vb09.add(vb8);
		list_vb09.add(vb9);
		vb09.setSpacing(3);
		vb09.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青

		//左側要素
		VBox vb10 = new VBox();
		ObservableList list_vb10 = vb10.getChildren();
		list_vb10.add(vb02);
		list_vb10.add(vb04);
		list_vb10.add(vb06);
		list_vb10.add(bt1);
		vb10.setAlignment(Pos.TOP_RIGHT);
		vb10.setSpacing(10);
		vb10.setBackground(null);

		//右側要素
		VBox vb11 = new VBox();
		ObservableList list_vb11 = vb11.getChildren();
		list_vb11.add(vb09);
		vb11.setAlignment(Pos.TOP_RIGHT);
		vb11.setSpacing(10);
		vb11.setBackground(null);

		//入力側と教育のボックスを作成
		HBox hb10 = new HBox();
		ObservableList list10 = hb10.getChildren();
		list10.add(vb10);
		list10.add(vb11);
		hb10.setPadding(new Insets(10));
		hb10.setSpacing(10);
		hb10.setBackground(null);




		//　画面要素をまとめて表示

		VBox vBox = new VBox();
		ObservableList list_vbox = vBox.getChildren();
		list_vbox.add(mb);
		list_vbox.add(hb10);
		vBox.setBackground(null);

		mb.setContextMenu(menu);


		//ハンドラー６を作成
		MyEventHandler6 listener6 = new MyEventHandler6();
		// Registered on the root box with MouseEvent.ANY. Moves and clicks anywhere in the window
		// reach the hover handler, which works from coordinates in this box.
		vBox.addEventHandler(MouseEvent.ANY, listener6);


		// At this point every row field is still null, so only the background grid and header
		// strip are drawn.
		drawCanvas();

		//シーンの設置
		scene = new Scene(vBox);
		scene.setFill(Color.web("696969"));//グレー全体

		//ステージの設置
		stage.setScene(scene);
		stage.setTitle("学歴計算アプリ");
		stage.show();

	}

	private class MyEventHandler implements EventHandler<ActionEvent>{
		/**
		 * Validates both dates and turns them into Western and era years. It then builds the
		 * school timeline rows in order, stage by stage, and finally redraws the canvases. On
		 * invalid input it only shows the error strips and leaves the previous timeline in place.
		 */
		public void handle(ActionEvent event){
			// Counters and error flags are cleared at the start of every run. Otherwise skips or
			// errors from an earlier calculation would add to the new ones.
			check1 = 0;
			check2 = 0;
			check3 = 0;
			check4 = 0;
			error1 = 0;
			error2 = 0;
			error3 = 0;

			//エラーチェック
			if(!isNumber(tf[0].getText()) || !isNumber(tf[1].getText()) || !isNumber(tf[2].getText())){
				error1 = 1;
			}
			else{
				// Only the year is checked against a range for the chosen calendar: Western at
				// least 1868, 平成 at least 1, 昭和 1 to 64, 大正 1 to 15, 明治 1 to 45. Non-numeric or
				// empty fields were already flagged by isNumber above.
				if(cmb1.getValue() == "西暦"){
					if(Integer.parseInt(tf[0].getText()) < 1868){
						error1 = 1;
					}
				}
				else if(cmb1.getValue() == "平成"){
					if(Integer.parseInt(tf[0].getText()) < 1  ){
						error1 = 1;
					}
				}
				else if(cmb1.getValue() == "昭和"){
					if(Integer.parseInt(tf[0].getText()) < 1 || Integer.parseInt(tf[0].getText()) > 64 ){
						error1 = 1;	
					}
				}
				else if(cmb1.getValue() == "大正"){
					if(Integer.parseInt(tf[0].getText()) < 1 || Integer.parseInt(tf[0].getText()) > 15){
						error1 = 1;
					}
				}
				else if(cmb1.getValue() == "明治"){
					if(Integer.parseInt(tf[0].getText()) < 1 || Integer.parseInt(tf[0].getText()) > 45 ){
						error1 = 1;
					}
				}
			}

			//エラーチェック2
			if(!isNumber(tf[3].getText()) || !isNumber(tf[4].getText()) || !isNumber(tf[5].getText())){
				error2 = 1;
			}

			else{
				if(cmb2.getValue() == "西暦"){
					if(Integer.parseInt(tf[3].getText()) < 1868 ){
						error2 = 1;
					}
				}
				else if(cmb2.getValue() == "平成"){
					if(Integer.parseInt(tf[3].getText()) < 1){
						error2 = 1;
					}
				}
				else if(cmb2.getValue() == "昭和"){
					if(Integer.parseInt(tf[3].getText()) < 1  || Integer.parseInt(tf[3].getText()) > 64 ){
						error2 = 1;

					}
				}
				else if(cmb2.getValue() == "大正"){
					if(Integer.parseInt(tf[3].getText()) < 1 || Integer.parseInt(tf[3].getText()) > 15){
						error2 = 1;
					}
				}
				else if(cmb2.getValue() == "明治"){
					if(Integer.parseInt(tf[3].getText()) < 1  || Integer.parseInt(tf[3].getText()) > 45 ){
						error2 = 1;
					}
				}}

			//エラー表示をリセットする
			GraphicsContext gc1 = cv1.getGraphicsContext2D();
			gc1.setFill(Color.web("505050"));
			gc1.fillRect(0, 0, cv.getWidth(), cv.getHeight());

			GraphicsContext gc2 = cv2.getGraphicsContext2D();
			gc2.setFill(Color.web("505050"));
			gc2.fillRect(0, 0, cv.getWidth(), cv.getHeight());

			// Conversion and timeline building run only when both dates passed. Neither error
			// strip gets text in that case.
			if(error1 == 0 && error2 == 0){		
				//西暦に統一処理

				//生年月日
				if(cmb1.getValue() == "西暦"){
					// For a Western year the era is chosen by comparing the date with each era's
					// first day, newest first: 平成 from 1989-01-08, 昭和 from 1926-12-25, 大正 from
					// 1912-07-30, and 明治 before that.
					ya1 = Integer.parseInt(tf[0].getText());
					m1 = Integer.parseInt(tf[1].getText());
					d1 = Integer.parseInt(tf[2].getText());

					if(ya1 >= 1868){

						if(ya1 > 1989){
							yb1 = ya1 - 1988;
							Ybb = "平成";
						}
						else if(ya1 == 1989){
							// In 1989 January 1 to 7 is still 昭和 64 (1989 - 1925). From January 8
							// it is 平成 1 (1989 - 1988).
							if(m1 == 1){
								if(d1 <= 7){
									yb1 = ya1 - 1925;
									Ybb = "昭和";
								}
								else if(d1 >= 8){
									yb1 = ya1 - 1988;
									Ybb = "平成";
								}
							}else if(m1 > 1){
								yb1 = ya1 - 1988;	
								Ybb = "平成";
							}
						}else if(ya1 > 1926){
							yb1 = ya1 - 1925;
							Ybb = "昭和";
						}
						else if(ya1 == 1926){
							// 1926-12-25 onward is 昭和 1 (1926 - 1925). Any earlier date in 1926 is
							// 大正 15 (1926 - 1911).
							if(m1 == 12){
								if(d1 >= 25){
									yb1 = ya1 - 1925;
									Ybb = "昭和";
								}
								else if(d1 <= 24){
									System.out.println("abc");
									yb1 = ya1 - 1911;
									Ybb = "大正";
								}
							}else if(m1 < 12){
								yb1 = ya1 - 1911;	
								Ybb = "大正";
							}
						}
						else if(ya1 > 1912){
							yb1 = ya1 - 1911;
							Ybb = "大正";
						}
						else if(ya1 == 1912){
							// In 1912 dates before July 30 stay 明治 45 (1912 - 1867). From July 30
							// they are 大正 1.
							if(m1 < 7){
								yb1 = ya1 - 1867;
								Ybb = "明治";
							}
							else if(m1 == 7){
								if(d1 >= 30){
									yb1 = ya1 - 1911;
									Ybb = "大正";
								}
								else if(d1 <= 29){
									yb1 = ya1 - 1867;
									Ybb = "明治";

								}
							}else if(m1 > 7){
								yb1 = ya1 - 1911;	
								Ybb = "大正";
							}
						}
						else if(ya1 > 1867){
							yb1 = ya1 - 1867;
							Ybb = "明治";
						}

					}else {
						//エラー処理
						GraphicsContext gc3 = cv1.getGraphicsContext2D();
						gc3.setFill(Color.YELLOW);
						gc3.setFont(new Font(12));
						gc3.fillText("入力に不備があります",10, 10);
					}

				}else if(cmb1.getValue() == "平成"){
					// An era year maps to a Western year by adding the era's offset. For example,
					// 平成 12 gives 12 + 1988 = 2000.
					yb1 = Integer.parseInt(tf[0].getText());
					ya1 = yb1 + 1988;
					Ybb = "平成";
				}
				else if(cmb1.getValue() == "昭和"){
					yb1 = Integer.parseInt(tf[0].getText());
					ya1 = yb1 + 1925;
					Ybb = "昭和";
				}
				else if(cmb1.getValue() == "大正"){
					yb1 = Integer.parseInt(tf[0].getText());
					ya1 = yb1 + 1911;
					Ybb = "大正";
				}
				else if(cmb1.getValue() == "明治"){
					yb1 = Integer.parseInt(tf[0].getText());
					ya1 = yb1 + 1867;
					Ybb = "明治";
				}

				//基準日
				if(cmb2.getValue() == "西暦"){
					ya2 = Integer.parseInt(tf[3].getText());
					if(ya2 > 1989){
						yb2 = ya2 - 1988;
					}else if(ya2 == 1988){
						if(m2 == 1){
							if(d2 <= 7){
								yb2 = ya2 - 1925;
							}
							else if(d2 >= 8){
								yb2 = ya2 - 1988;
							}
						}else if(m2 > 1){
							yb2 = ya2 - 1988;	
						}
					}else if(ya2 > 1926){
						yb2 = ya2 - 1925;
					}
					else if(ya2 == 1925){
						if(m2 == 12){
							if(d2 <= 24){
								yb2 = ya2 - 1925;
							}
							else if(d2 >= 25){
								yb2 = ya2 - 1911;
							}
						}else if(m2 < 12){
							yb2 = ya2 - 1925;	
						}
					}
					else if(ya2 > 1912){
						yb2 = ya2 - 1911;
					}
					else if(ya2 == 1911){
						if(m2 < 7){
							yb2 = ya2 - 1911;
						}
						else if(m2 == 7){
							if(d2 <= 29){
								yb2 = ya2 - 1911;
							}
							else if(d2 >= 30){
								yb2 = ya2 - 1867;
							}
						}else if(m2 > 7){
							yb2 = ya2 - 1867;
						}
					}
					else if(ya2 > 1867){
						yb2 = ya2 - 1867;
					}

				}else if(cmb2.getValue() == "平成"){
					// For the reference date only the Western year ya2 feeds the age. For example,
					// 昭和 60 gives ya2 = 1985.
					yb2 = Integer.parseInt(tf[3].getText());
					ya2 = yb2 + 1988;
				}
				else if(cmb2.getValue() == "昭和"){
					yb2 = Integer.parseInt(tf[3].getText());
					ya2 = yb2 + 1925;
				}
				else if(cmb2.getValue() == "大正"){
					yb2 = Integer.parseInt(tf[3].getText());
					ya2 = yb2 + 1911;
				}
				else if(cmb2.getValue() == "明治"){
					yb2 = Integer.parseInt(tf[3].getText());
					ya2 = yb2 + 1867;
				}

				//学年の基準年（4月2日以降生まれはその年、それ以前は前年）
				if(Integer.parseInt(tf[1].getText()) >=4 && !(Integer.parseInt(tf[1].getText()) == 4 && Integer.parseInt(tf[2].getText()) == 1)){
					// Someone born on or after April 2 starts school counting from the birth year
					// itself. Someone born January 1 to April 1 counts from the year before. For
					// example, 2000-04-01 gives Ya = 1999 and 2000-04-02 gives Ya = 2000. Yb moves
					// the same way in era years.
					Ya = ya1;
					Yb = yb1;	
				}else{
					Ya = ya1 - 1;
					Yb = yb1 - 1;
				}

				//満年齢
				age = ya2 - ya1 - ( (Integer.parseInt(tf[1].getText()) <= Integer.parseInt(tf[4].getText()) &&
						!(Integer.parseInt(tf[1].getText()) == Integer.parseInt(tf[4].getText()) && Integer.parseInt(tf[2].getText()) > Integer.parseInt(tf[5].getText())) ) ? 0 : 1 );

				// n1 is the running number of years added to Ya and Yb. Each stage adds to it, so
				// every later entry or graduation builds on the stages that came before.
				int n1 = 0;

				// These locals hide the same-named fields and hold the chosen lengths of optional
				// stages 1 to 4.
				int l1 = Integer.parseInt(cmb7.getValue());
				int l2 = Integer.parseInt(cmb8.getValue());
				int l3 = Integer.parseInt(cmb9.getValue());
				int l4 = Integer.parseInt(cmb10.getValue());

				String t5 = cmb3.getValue();
				String t6 = cmb4.getValue();

				String t7 = cmb5.getValue();
				String t8 = cmb6.getValue();

				// The age above is ya2 - ya1, minus 1 when the reference month/day comes before
				// the birth month/day. Example: born 2000-05-10, reference 2024-05-09 gives 24 - 1
				// = 23, and reference 2024-05-10 gives 24.
				System.out.println("西暦"+ya1+"年（"+Ybb+yb1+"年）生まれ　満"+age+"歳");
				birthday = "西暦"+ya1+"年（"+Ybb+yb1+"年）生まれ　満"+age+"歳";


				//小学校入学
				n1 = 7;


				// Before a year is recorded, an era year that would pass the era's last counted
				// year restarts in the next era. Yb is shifted once, and n1 keeps counting from
				// the new base. Example: Yb = 58 (昭和), n1 = 7 gives 65 > 63, so Yb = -5 under 平成
				// and the entry shows 平成 2.
				if(Ybb == "昭和"){
					if(Yb+n1 > 63){
						Yb = Yb - 63;
						Ybb = "平成";
					}
				}
				else if(Ybb == "大正"){
					if(Yb+n1 > 14){
						Yb = Yb - 14;
						Ybb = "昭和";
					}
				}
				else if(Ybb == "明治"){
					if(Yb+n1 > 44){
						Yb = Yb - 44;
						Ybb = "大正";
					}
				}
				// Ya+n1 comes first in the expression, so it is added as numbers before the string
				// is joined. Yb+n1 needs its parentheses for the same reason.
				System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　小学校入学");

				// Elementary entry is base year + 7. For example, Ya = 2000 gives 2007.
				A11 = String.valueOf(Ya+n1);
				A12 = Ybb;
				A13 = String.valueOf(Yb+n1);
				A14 = "小学校入学";

				//小学校卒業
				n1 = n1+6;


				// Elementary school lasts six years, so graduation falls at n1 = 13. For example,
				// Ya = 2000 gives 2013, and the era is checked again because the count crossed
				// more years.
				if(Ybb == "昭和"){
					if(Yb+n1 > 63){
						Yb = Yb - 63;
						Ybb = "平成";
					}
				}
				else if(Ybb == "大正"){
					if(Yb+n1 > 14){
						Yb = Yb - 14;
						Ybb = "昭和";
					}
				}
				else if(Ybb == "明治"){
					if(Yb+n1 > 44){
						Yb = Yb - 44;
						Ybb = "大正";
					}
				}
				System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　小学校卒業");

				A21 = String.valueOf(Ya+n1);
				A22 = Ybb;
				A23 = String.valueOf(Yb+n1);
				A24 = "小学校卒業";


				//中学校入学
				System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　中学校入学");

				// Junior high entry uses the same year as elementary graduation. The timeline puts
				// graduation in March and entry in April, so no era check is needed between them.
				B11 = String.valueOf(Ya+n1);
				B12 = Ybb;
				B13 = String.valueOf(Yb+n1);
				B14 = "中学校入学";


				//中学校卒業
				n1 = n1+3;

				// Junior high adds three years, so n1 reaches 16. The era is checked again before
				// the graduation row is stored.
				if(Ybb == "昭和"){
					if(Yb+n1 > 63){
						Yb = Yb - 63;
						Ybb = "平成";
					}
				}
				else if(Ybb == "大正"){
					if(Yb+n1 > 14){
						Yb = Yb - 14;
						Ybb = "昭和";
					}
				}
				else if(Ybb == "明治"){
					if(Yb+n1 > 44){
						Yb = Yb - 44;
						Ybb = "大正";
					}
				}
				System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　中学校卒業");

				B21 = String.valueOf(Ya+n1);
				B22 = Ybb;
				B23 = String.valueOf(Yb+n1);
				B24 = "中学校卒業";

				// An included stage starts the year the previous stage ends. An excluded stage
				// adds no years, so the next included stage takes its place in time.
				if(cb[0].isSelected()){

					//t5入学
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t5+"入学");

					C11 = String.valueOf(Ya+n1);
					C12 = Ybb;
					C13 = String.valueOf(Yb+n1);
					C14 = t5+"入学";

					//t5修学期間
					n1 = n1+l1;


					// Stage 1 adds its chosen length l1. For example, high school 3 years from n1
					// = 16 ends at n1 = 19.
					if(Ybb == "昭和"){
						if(Yb+n1 > 63){
							Yb = Yb - 63;
							Ybb = "平成";
						}
					}
					else if(Ybb == "大正"){
						if(Yb+n1 > 14){
							Yb = Yb - 14;
							Ybb = "昭和";
						}
					}
					else if(Ybb == "明治"){
						if(Yb+n1 > 44){
							Yb = Yb - 44;
							Ybb = "大正";
						}
					}
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t5+"卒業");

					C21 = String.valueOf(Ya+n1);
					C22 = Ybb;
					C23 = String.valueOf(Yb+n1);
					C24 = t5+"卒業";
				}else{
					// Skipping stage 1 raises every counter from check1 to check4. In drawCanvas
					// that moves each later stage's rows up by one stage (4*d = 48 px).
					check1++;
					check2++;
					check3++;
					check4++;
				}


				if(cb[1].isSelected()){

					//t6入学
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t6+"入学");

					D11 = String.valueOf(Ya+n1);
					D12 = Ybb;
					D13 = String.valueOf(Yb+n1);
					D14 = t6+"入学";

					//t6修学期間
					n1 = n1+l2;


					if(Ybb == "昭和"){
						if(Yb+n1 > 63){
							Yb = Yb - 63;
							Ybb = "平成";
						}
					}
					else if(Ybb == "大正"){
						if(Yb+n1 > 14){
							Yb = Yb - 14;
							Ybb = "昭和";
						}
					}
					else if(Ybb == "明治"){
						if(Yb+n1 > 44){
							Yb = Yb - 44;
							Ybb = "大正";
						}
					}
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t6+"卒業");

					D21 = String.valueOf(Ya+n1);
					D22 = Ybb;
					D23 = String.valueOf(Yb+n1);
					D24 = t6+"卒業";
				}else{
					// Skipping stage 2 raises only check2 and later, because stage 1's rows sit
					// above it and keep their place.
					check2++;
					check3++;
					check4++;
				}

				if(cb[2].isSelected()){

					//t7入学
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t7+"入学");

					E11 = String.valueOf(Ya+n1);
					E12 = Ybb;
					E13 = String.valueOf(Yb+n1);
					E14 = t7+"入学";

					//t7修学期間
					n1 = n1+l3;


					if(Ybb == "昭和"){
						if(Yb+n1 > 63){
							Yb = Yb - 63;
							Ybb = "平成";
						}
					}
					else if(Ybb == "大正"){
						if(Yb+n1 > 14){
							Yb = Yb - 14;
							Ybb = "昭和";
						}
					}
					else if(Ybb == "明治"){
						if(Yb+n1 > 44){
							Yb = Yb - 44;
							Ybb = "大正";
						}
					}
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t7+"卒業");

					E21 = String.valueOf(Ya+n1);
					E22 = Ybb;
					E23 = String.valueOf(Yb+n1);
					E24 = t7+"卒業";
				}else{
					check3++;
					check4++;
				}

				if(cb[3].isSelected()){

					//t8入学
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t8+"入学");

					F11 = String.valueOf(Ya+n1);
					F12 = Ybb;
					F13 = String.valueOf(Yb+n1);
					F14 = t8+"入学";

					//t8修学期間
					n1 = n1+l4;


					if(Ybb == "昭和"){
						if(Yb+n1 > 63){
							Yb = Yb - 63;
							Ybb = "平成";
						}
					}
					else if(Ybb == "大正"){
						if(Yb+n1 > 14){
							Yb = Yb - 14;
							Ybb = "昭和";
						}
					}
					else if(Ybb == "明治"){
						if(Yb+n1 > 44){
							Yb = Yb - 44;
							Ybb = "大正";
						}
					}
					System.out.println(Ya+n1+"年（"+Ybb+(Yb+n1)+"年）　"+t8+"卒業");

					F21 = String.valueOf(Ya+n1);
					F22 = Ybb;
					F23 = String.valueOf(Yb+n1);
					F24 = t8+"卒業";
				}else{
					check4++;
				}

				// drawCanvas reads the row fields and counters just written. It must run after all
				// four stage blocks.
				drawCanvas();
			}else{
				System.out.println("？");
				// Each failed date gets its own message. Both strips were already repainted grey
				// above, so an old message never stays next to a valid date.
				if(error1 == 1){
					gc1.setFill(Color.YELLOW);
					gc1.setFont(new Font(12));
					gc1.fillText("入力に不備があります",10, 10);
				}
				if(error2 == 1){
					gc2.setFill(Color.YELLOW);
					gc2.setFont(new Font(12));
					gc2.fillText("入力に不備があります",10, 10);
				}
			}
		}
	}

	private class MyEventHandler2 implements EventHandler<KeyEvent>{
		/**
		 * Turns Enter in any registered control into a click of the calculate button, by firing
		 * its action.
		 */
		public void handle(KeyEvent event){
			// The handler is registered for every key event type. Checking for KEY_PRESSED with
			// code ENTER means a single press starts exactly one calculation.
			if((event.getCode() == KeyCode.ENTER) && (event.getEventType() == KeyEvent.KEY_PRESSED)){
				System.out.println("abcde");
				bt1.fire();
			}
		}
	}

	private class MyEventHandler3 implements EventHandler<ActionEvent>{
		public void handle(ActionEvent event){
			// The target is the menu item that was chosen, even though the handler is attached to
			// its parent menu.
			MenuItem target = (MenuItem)event.getTarget();
			if(target.getId() == "exit"){

				Platform.exit();
				return;
			}

			// Each color choice stores its index and recolors the menu bar and the four section
			// wrappers. The next hover then uses that color's icons.
			if(target.getId() == "blue"){
				color = 1;
				mb.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青
				vb02.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青
				vb04.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青
				vb06.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青
				vb09.setBackground(new Background(new BackgroundFill(Color.web("38A7DE"),null,null)));//青
			}else if(target.getId() == "green"){
				color = 2;
				mb.setBackground(new Background(new BackgroundFill(Color.web("4BD136"),null,null)));//緑
				vb02.setBackground(new Background(new BackgroundFill(Color.web("4BD136"),null,null)));//緑
				vb04.setBackground(new Background(new BackgroundFill(Color.web("4BD136"),null,null)));//緑
				vb06.setBackground(new Background(new BackgroundFill(Color.web("4BD136"),null,null)));//緑
				vb09.setBackground(new Background(new BackgroundFill(Color.web("4BD136"),null,null)));//緑
			}else if(target.getId() == "yellow"){
				color = 3;
				mb.setBackground(new Background(new BackgroundFill(Color.web("FFE708"),null,null)));//黄
				vb02.setBackground(new Background(new BackgroundFill(Color.web("FFE708"),null,null)));//黄
				vb04.setBackground(new Background(new BackgroundFill(Color.web("FFE708"),null,null)));//黄
				vb06.setBackground(new Background(new BackgroundFill(Color.web("FFE708"),null,null)));//黄
				vb09.setBackground(new Background(new BackgroundFill(Color.web("FFE708"),null,null)));//黄
			}else if(target.getId() == "red"){
				color = 4;
				mb.setBackground(new Background(new BackgroundFill(Color.web("CD3449"),null,null)));//赤
				vb02.setBackground(new Background(new BackgroundFill(Color.web("CD3449"),null,null)));//赤
				vb04.setBackground(new Background(new BackgroundFill(Color.web("CD3449"),null,null)));//赤
				vb06.setBackground(new Background(new BackgroundFill(Color.web("CD3449"),null,null)));//赤
				vb09.setBackground(new Background(new BackgroundFill(Color.web("CD3449"),null,null)));//赤
			}
		}
	}

	private class MyEventHandler4 implements EventHandler<ActionEvent>{
		public void handle(ActionEvent event){
			MenuItem target = (MenuItem)event.getTarget();
			// Puts back the same defaults that start sets: empty birth fields, today's reference
			// date, the default schools and lengths, stages 1 and 2 on, and the matching disabled
			// boxes and label shades.
			if(target.getId() == "reset"){
				tf[0].setText(null);
				tf[3].setText(year);
				tf[1].setText(null);
				tf[4].setText(month);
				tf[2].setText(null);
				tf[5].setText(date);
				cmb1.setValue("西暦");
				cmb2.setValue("西暦");
				cmb3.setValue("高等学校");
				cmb4.setValue("大学");
				cmb5.setValue("大学院修士");
				cmb6.setValue("大学院博士");
				cmb7.setValue("3");
				cmb8.setValue("4");
				cmb9.setValue("2");
				cmb10.setValue("2");
				cb[0].setSelected(true);
				cb[1].setSelected(true);
				cb[2].setSelected(false);
				cb[3].setSelected(false);
				cmb3.setDisable(false);
				cmb4.setDisable(false);
				cmb5.setDisable(true);
				cmb6.setDisable(true);
				cmb7.setDisable(false);
				cmb8.setDisable(false);
				cmb9.setDisable(true);
				cmb10.setDisable(true);
				lb[10].setTextFill(Color.web("f9f9f9"));
				lb[11].setTextFill(Color.web("f9f9f9"));
				lb[12].setTextFill(Color.web("a4a4a4"));
				lb[13].setTextFill(Color.web("a4a4a4"));

			}
		}
	}

	private class MyEventHandler5 implements EventHandler<ActionEvent>{
		/**
		 * Keeps each optional stage's controls in step with its checkbox. Ticking it enables the
		 * school and length boxes and whitens the label. Unticking disables both and greys the
		 * label.
		 */
		public void handle(ActionEvent event){
			CheckBox target = (CheckBox)event.getTarget();

			if(target.getId() == "cb0"){
				if(target.isSelected()){
					cmb3.setDisable(false);
					cmb7.setDisable(false);
					lb[10].setTextFill(Color.web("f9f9f9"));
				}else{
					cmb3.setDisable(true);
					cmb7.setDisable(true);
					lb[10].setTextFill(Color.web("a4a4a4"));
				}
			}else if(target.getId() == "cb1"){
				if(target.isSelected()){
					cmb4.setDisable(false);
					cmb8.setDisable(false);
					lb[11].setTextFill(Color.web("f9f9f9"));
				}else{
					cmb4.setDisable(true);
					cmb8.setDisable(true);
					lb[11].setTextFill(Color.web("a4a4a4"));
				}
			}else if(target.getId() == "cb2"){
				if(target.isSelected()){
					cmb5.setDisable(false);
					cmb9.setDisable(false);
					lb[12].setTextFill(Color.web("f9f9f9"));
				}else{
					cmb5.setDisable(true);
					cmb9.setDisable(true);
					lb[12].setTextFill(Color.web("a4a4a4"));
				}
			}else if(target.getId() == "cb3"){
				if(target.isSelected()){
					cmb6.setDisable(false);
					cmb10.setDisable(false);
					lb[13].setTextFill(Color.web("f9f9f9"));
				}else{
					cmb6.setDisable(true);
					cmb10.setDisable(true);
					lb[13].setTextFill(Color.web("a4a4a4"));
				}
			}else if(target.getId() == "cb4"){
				if(target.isSelected()){
					cmb3.setDisable(false);
					cmb7.setDisable(false);
				}else{
					cmb3.setDisable(true);
					cmb7.setDisable(true);
				}
			}
		}
	}

	private class MyEventHandler6 implements EventHandler<MouseEvent>{
		public void handle(MouseEvent event) {
			// Fresh icon views are built on every mouse event at the same 12 px size. Each label
			// below then receives a new view for its graphic.
			img1=new ImageView("image1.png");
			img2=new ImageView("image1.png");
			img3=new ImageView("image1.png");
			img4=new ImageView("image1.png");

			img11=new ImageView("image2.png");
			img12=new ImageView("image2.png");
			img13=new ImageView("image2.png");
			img14=new ImageView("image2.png");

			img21=new ImageView("image3.png");
			img22=new ImageView("image3.png");
			img23=new ImageView("image3.png");
			img24=new ImageView("image3.png");

			img31=new ImageView("image4.png");
			img32=new ImageView("image4.png");
			img33=new ImageView("image4.png");
			img34=new ImageView("image4.png");

			img41=new ImageView("image5.png");
			img42=new ImageView("image5.png");
			img43=new ImageView("image5.png");
			img44=new ImageView("image5.png");

			img1.setFitWidth(12);
			img1.setFitHeight(12);
			img2.setFitWidth(12);
			img2.setFitHeight(12);
			img3.setFitWidth(12);
			img3.setFitHeight(12);
			img4.setFitWidth(12);
			img4.setFitHeight(12);

			img11.setFitWidth(12);
			img11.setFitHeight(12);
			img12.setFitWidth(12);
			img12.setFitHeight(12);
			img13.setFitWidth(12);
			img13.setFitHeight(12);
			img14.setFitWidth(12);
			img14.setFitHeight(12);

			img21.setFitWidth(12);
			img21.setFitHeight(12);
			img22.setFitWidth(12);
			img22.setFitHeight(12);
			img23.setFitWidth(12);
			img23.setFitHeight(12);
			img24.setFitWidth(12);
			img24.setFitHeight(12);

			img31.setFitWidth(12);
			img31.setFitHeight(12);
			img32.setFitWidth(12);
			img32.setFitHeight(12);
			img33.setFitWidth(12);
			img33.setFitHeight(12);
			img34.setFitWidth(12);
			img34.setFitHeight(12);

			img41.setFitWidth(12);
			img41.setFitHeight(12);
			img42.setFitWidth(12);
			img42.setFitHeight(12);
			img43.setFitWidth(12);
			img43.setFitHeight(12);
			img44.setFitWidth(12);
			img44.setFitHeight(12);

			// The pixel bands are fixed coordinates in the root box that follow the layout built
			// in start. Changing the padding, spacing or canvas sizes there means updating these
			// bounds. The left band covers the input column, and the right band covers the
			// timeline.
			if(event.getX() > 10 && event.getX() < 293){

				// In the input column, y 35 to 107 is the birth date panel, 117 to 188 the
				// reference date panel, and 198 to 353 the education panel. Only the hovered
				// section's icon is highlighted, and the other three get plain icons.
				if(event.getY() > 35 && event.getY() < 107){
					if(color == 1){
						lb[0].setGraphic(img11);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}else if(color == 2){
						lb[0].setGraphic(img21);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}else if(color == 3){
						lb[0].setGraphic(img31);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}else if(color == 4){
						lb[0].setGraphic(img41);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}
				}else if(event.getY() > 117 && event.getY() < 188){
					if(color == 1){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img12);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}else if(color == 2){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img22);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}else if(color == 3){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img32);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}else if(color == 4){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img42);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img4);
					}
				}else if(event.getY() > 198 && event.getY() < 353){
					if(color == 1){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img13);
						lb[9].setGraphic(img4);
					}else if(color == 2){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img23);
						lb[9].setGraphic(img4);
					}else if(color == 3){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img33);
						lb[9].setGraphic(img4);
					}else if(color == 4){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img43);
						lb[9].setGraphic(img4);
					}
				}else{
					// In the gaps between bands, all four icons go back to plain.
					lb[0].setGraphic(img1);
					lb[4].setGraphic(img2);
					lb[8].setGraphic(img3);
					lb[9].setGraphic(img4);	
				}

			}else if(event.getX() > 300 && event.getX() < 610){

				// The whole right column, y 35 to 418, is treated as the timeline section.
				if(event.getY() > 35 && event.getY() < 418){
					if(color == 1){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img14);
					}else if(color == 2){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img24);
					}else if(color == 3){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img34);
					}else if(color == 4){
						lb[0].setGraphic(img1);
						lb[4].setGraphic(img2);
						lb[8].setGraphic(img3);
						lb[9].setGraphic(img44);
					}
				}else{
					lb[0].setGraphic(img1);
					lb[4].setGraphic(img2);
					lb[8].setGraphic(img3);
					lb[9].setGraphic(img4);	
				}

			}else{
				lb[0].setGraphic(img1);
				lb[4].setGraphic(img2);
				lb[8].setGraphic(img3);
				lb[9].setGraphic(img4);
			}
		}
	}
	//整数として読めるか（空欄・数字以外の文字は読めない）
	private boolean isNumber(String text){
		// Integer.parseInt rejects an empty string, a null string and any non-digit text with
		// NumberFormatException. It accepts a leading sign, so "-5" counts as a number, while
		// values outside the int range do not.
		try{
			Integer.parseInt(text);
			return true;
		}catch(NumberFormatException e){
			return false;
		}
	}

	private void drawCanvas(){
		// Repaints the whole timeline and header on every call, so text from an earlier run is
		// covered by the background before rows are drawn again. Rows whose fields are null, or
		// whose stage is unticked at draw time, are not drawn.
		GraphicsContext gc = cv.getGraphicsContext2D();

		// d is half a row's height. Each event row is d*2 = 24 px tall, and row k has its text
		// baseline at 3 + d*2k.
		double d = 12;

		//全体のグレー
		gc.setFill( Color.web("7A7A7A") );
		// The paint order matters: the outer fill, then the lighter rounded panel, then the darker
		// panel from y 40. The stripes painted afterwards cover parts of these.
		gc.fillRect(0, 0, cv.getWidth(), cv.getHeight() );

		//左右のグレー
		gc.setFill( Color.web("696969") );
		gc.fillRoundRect(10, 10, cv.getWidth()-20, cv.getHeight()-20, 10, 10);

		//左右のグレー
		gc.setFill( Color.web("606060") );
		gc.fillRoundRect(10, 40, cv.getWidth()-20, cv.getHeight()-50, 10, 10);

		//奇数のグレー
		gc.setFill( Color.web("696969") );
		// The stripes alternate two greys in 24 px bands, starting at y 10 + d*2 = 34, so
		// neighboring timeline rows are easy to tell apart.
		gc.fillRect(10, 10+d*4, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*8, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*12, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*16, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*20, cv.getWidth()-20, d*2);

		//偶数のグレー
		gc.setFill( Color.web("606060") );
		gc.fillRect(10, 10+d*2, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*6, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*10, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*14, cv.getWidth()-20, d*2);
		gc.fillRect(10, 10+d*18, cv.getWidth()-20, d*2);

		//線
		gc.setLineWidth(0.5);
		gc.setStroke(Color.web("7a7a7a"));
		// The vertical lines split the columns used below: Western year at x 20, era year at x
		// 100, month at x 160 and event text at x 190.
		gc.strokeLine(95,10,95,cv.getHeight()-10);
		gc.strokeLine(185,10,185,cv.getHeight()-10);
		gc.strokeLine(155,10,155,cv.getHeight()-10);

		//文字
		gc.setFill(Color.web("f9f9f9"));
		gc.setFont(new Font(12));

		// Elementary and junior high rows are always shown once computed, in rows 1 to 4
		// (baselines 27, 51, 75, 99).
		if(A11 != null){
			gc.fillText("西暦"+A11+"年", 20, 3+d*2);
		}
		if(A21 != null){
			gc.fillText("西暦"+A21+"年", 20, 3+d*4);
		}
		if(B11 != null){
			gc.fillText("西暦"+B11+"年", 20, 3+d*6);
		}
		if(B21 != null){
			gc.fillText("西暦"+B21+"年", 20, 3+d*8);
		}
		// Optional stage rows are also gated by the checkbox's current state. Unticking a box
		// hides that stage's rows on the next draw even though its fields still hold values.
		if(C11 != null){
			if(cb[0].isSelected()){
				gc.fillText("西暦"+C11+"年", 20, 3+d*10);
			}
		}
		if(C21 != null){
			if(cb[0].isSelected()){
				gc.fillText("西暦"+C21+"年", 20, 3+d*12);
			}
		}

		// Stage 2 moves up 4*d when stage 1 was skipped. For example, with check1 = 1, D11 moves
		// from 3 + 168 = 171 to 123, the row stage 1 would use.
		if(D11 != null){
			if(cb[1].isSelected()){
				gc.fillText("西暦"+D11+"年", 20, 3+d*14-(check1>0?d*4:0));
			}
		}
		if(D21 != null){
			if(cb[1].isSelected()){
				gc.fillText("西暦"+D21+"年", 20, 3+d*16-(check1>0?d*4:0));
			}
		}
		if(E11 != null){
			if(cb[2].isSelected()){
				// Stage 3 moves up 4*d for each skipped stage before it (check2 is 0, 1 or 2).
				// With both skipped, E11 moves from 219 to 219 - 96 = 123.
				gc.fillText("西暦"+E11+"年", 20, 3+d*18-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(E21 != null){
			if(cb[2].isSelected()){
				gc.fillText("西暦"+E21+"年", 20, 3+d*20-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(F11 != null){
			if(cb[3].isSelected()){
				// Stage 4 subtracts 4*d for each of up to three earlier skips counted in check3.
				// This keeps the included stages packed with no blank gap.
				gc.fillText("西暦"+F11+"年", 20, 3+d*22-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}
		if(F21 != null){
			if(cb[3].isSelected()){
				gc.fillText("西暦"+F21+"年", 20, 3+d*24-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}

		// The era column joins the era name and era year recorded with each row, so a row that
		// crossed an era boundary shows the new era's name.
		if(A13 != null){
			gc.fillText(A12+A13+"年", 100, 3+d*2);
		}
		if(A23 != null){
			gc.fillText(A22+A23+"年", 100, 3+d*4);
		}
		if(B13 != null){
			gc.fillText(B12+B13+"年", 100, 3+d*6);
		}
		if(B23 != null){
			gc.fillText(B22+B23+"年", 100, 3+d*8);
		}
		if(C13 != null){
			if(cb[0].isSelected()){
				gc.fillText(C12+C13+"年", 100, 3+d*10);
			}
		}
		if(C23 != null){
			if(cb[0].isSelected()){
				gc.fillText(C22+C23+"年", 100, 3+d*12);
			}
		}
		if(D13 != null){
			if(cb[1].isSelected()){
				gc.fillText(D12+D13+"年", 100, 3+d*14-(check1>0?d*4:0));
			}
		}
		if(D23 != null){
			if(cb[1].isSelected()){
				gc.fillText(D22+D23+"年", 100, 3+d*16-(check1>0?d*4:0));
			}
		}
		if(E13 != null){
			if(cb[2].isSelected()){
				gc.fillText(E12+E13+"年", 100, 3+d*18-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(E23 != null){
			if(cb[2].isSelected()){
				gc.fillText(E22+E23+"年", 100, 3+d*20-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(F13 != null){
			if(cb[3].isSelected()){
				gc.fillText(F12+F13+"年", 100, 3+d*22-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}
		if(F23 != null){
			if(cb[3].isSelected()){
				gc.fillText(F22+F23+"年", 100, 3+d*24-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}

		// Event text uses the same row positions as the year columns. Any change to a row's y
		// formula has to be made in all four column blocks.
		if(A14 != null){
			gc.fillText(A14, 190, 3+d*2);
		}
		if(A24 != null){
			gc.fillText(A24, 190, 3+d*4);
		}
		if(B14 != null){
			gc.fillText(B14, 190, 3+d*6);
		}
		if(B24 != null){
			gc.fillText(B24, 190, 3+d*8);
		}
		if(C14 != null){
			if(cb[0].isSelected()){
				gc.fillText(C14, 190, 3+d*10);
			}
		}
		if(C24 != null){
			if(cb[0].isSelected()){
				gc.fillText(C24, 190, 3+d*12);
			}
		}
		if(D14 != null){
			if(cb[1].isSelected()){
				gc.fillText(D14, 190, 3+d*14-(check1>0?d*4:0));
			}
		}
		if(D24 != null){
			if(cb[1].isSelected()){
				gc.fillText(D24, 190, 3+d*16-(check1>0?d*4:0));
			}
		}
		if(E14 != null){
			if(cb[2].isSelected()){
				gc.fillText(E14, 190, 3+d*18-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(E24 != null){
			if(cb[2].isSelected()){
				gc.fillText(E24, 190, 3+d*20-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(F14 != null){
			if(cb[3].isSelected()){
				gc.fillText(F14, 190, 3+d*22-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}
		if(F24 != null){
			if(cb[3].isSelected()){
				gc.fillText(F24, 190, 3+d*24-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}

		// Entries are labelled April and graduations March, so a graduation and the next entry
		// share the same year number.
		if(A14 != null){
			gc.fillText("4月", 160, 3+d*2);
		}
		if(A24 != null){
			gc.fillText("3月", 160, 3+d*4);
		}
		if(B14 != null){
			gc.fillText("4月", 160, 3+d*6);
		}
		if(B24 != null){
			gc.fillText("3月", 160, 3+d*8);
		}
		if(C14 != null){
			if(cb[0].isSelected()){
				gc.fillText("4月", 160, 3+d*10);
			}
		}
		if(C24 != null){
			if(cb[0].isSelected()){
				gc.fillText("3月", 160, 3+d*12);
			}
		}
		if(D14 != null){
			if(cb[1].isSelected()){
				gc.fillText("4月", 160, 3+d*14-(check1>0?d*4:0));
			}
		}
		if(D24 != null){
			if(cb[1].isSelected()){
				gc.fillText("3月", 160, 3+d*16-(check1>0?d*4:0));
			}
		}
		if(E14 != null){
			if(cb[2].isSelected()){
				gc.fillText("4月", 160, 3+d*18-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(E24 != null){
			if(cb[2].isSelected()){
				gc.fillText("3月", 160, 3+d*20-(check2>0?d*4:0)-(check2>1?d*4:0));
			}
		}
		if(F14 != null){
			if(cb[3].isSelected()){
				gc.fillText("4月", 160, 3+d*22-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}
		if(F24 != null){
			if(cb[3].isSelected()){
				gc.fillText("3月", 160, 3+d*24-(check3>0?d*4:0)-(check3>1?d*4:0)-(check3>2?d*4:0));
			}
		}

		// The header canvas is redrawn with the same fill-then-panel order. The birthday text
		// appears only after a successful calculation has set A11.
		GraphicsContext gcHeader = cv3.getGraphicsContext2D();

		//枠のグレー
		gcHeader.setFill( Color.web("7A7A7A") );
		gcHeader.fillRect(0, 0, cv.getWidth(), cv.getHeight() );

		//中身のグレー
		gcHeader.setFill( Color.web("696969") );
		gcHeader.fillRoundRect(10, 10, cv3.getWidth()-20, cv3.getHeight()-20, 10, 10);

		//文字
		gcHeader.setFill(Color.web("f9f9f9"));
		gcHeader.setFont(new Font(12));

		if(A11 != null){
			gcHeader.fillText(birthday, 20, 3+d*2);
		}

	}



	public static void main(String[] args) {

		// launch creates the application instance and calls start on the JavaFX application
		// thread.
		launch(args);

	}

}
