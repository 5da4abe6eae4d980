/*
 * Holds the integer ids that data binding uses to name bindable variables and properties. A
 * binding's setVariable and notifyPropertyChanged calls are addressed by these ids. Several names
 * share one id and are interchangeable: airQuality and airquality are both 3, polluant and
 * pollutant 26, resources and resourcesManager 32, and stateViewModel, viewModel and
 * viewModelState 50. Ids run from 0 to 78.
 */
package co.seldarel.squadr.presentation;

public class BR {
  /**
   * Id 0 is the one data binding uses to signal that all properties changed, so an observer
   * receiving it refreshes every bound expression.
   */
  public static final int _all = 0;

  public static final int a = 0;

  public static final int activity = 1;

  public static final int b = 1;

  public static final int activityGps = 2;

  /**
   * airquality has the same id, so setting either name sets the same layout variable.
   */
  public static final int airQuality = 3;

  public static final int airquality = 3;

  public static final int answer = 4;

  public static final int e = 4;

  public static final int availability = 5;

  public static final int blogPost = 6;

  public static final int g = 6;

  public static final int challenge = 7;

  public static final int h = 7;

  public static final int conversation = 8;

  public static final int count = 9;

  public static final int date = 10;

  public static final int header = 11;

  public static final int hideNavBar = 12;

  public static final int m = 12;

  public static final int hint = 13;

  public static final int isMiles = 14;

  public static final int isTopBarVisible = 15;

  public static final int item = 16;

  public static final int q = 16;

  public static final int logoUrl = 17;

  public static final int medal = 18;

  public static final int member = 19;

  public static final int mission = 20;

  public static final int u = 20;

  public static final int missionStep = 21;

  public static final int v = 21;

  public static final int numbers = 22;

  public static final int w = 22;

  public static final int options = 23;

  public static final int x = 23;

  public static final int password = 24;

  public static final int points = 25;

  public static final int polluant = 26;

  /**
   * Shares 26 with polluant, so a binding to either name reaches the same variable.
   */
  public static final int pollutant = 26;

  public static final int position = 27;

  public static final int post = 28;

  public static final int D = 29;

  public static final int quiz = 29;

  public static final int quizAnswer = 30;

  public static final int range = 31;

  public static final int G = 32;

  /**
   * resourcesManager shares 32 with this name, so setVariable with 32 cannot tell the two apart.
   */
  public static final int resources = 32;

  public static final int resourcesManager = 32;

  public static final int searchHint = 33;

  public static final int showBoost = 34;

  public static final int tag = 35;

  public static final int K = 36;

  public static final int team = 36;

  public static final int teamCreationEnabled = 37;

  public static final int teamMember = 38;

  public static final int temperature = 39;

  public static final int O = 40;

  public static final int themeButton1 = 40;

  public static final int P = 41;

  public static final int themeButton2 = 41;

  public static final int title = 42;

  public static final int topBarTitle = 43;

  public static final int S = 44;

  public static final int tracker = 44;

  public static final int user = 45;

  public static final int userBoost1 = 46;

  public static final int userBoost2 = 47;

  public static final int userBoost3 = 48;

  public static final int userBoostMax = 49;

  public static final int Y = 50;

  /**
   * stateViewModel, viewModel and viewModelState all map to 50, so a layout that declares any of
   * them receives the value set under this id.
   */
  public static final int stateViewModel = 50;

  public static final int viewModel = 50;

  public static final int viewModelState = 50;

  public static final int weather = 51;

  /**
   * From here the ids form a second alphabetical run from 52 to 78, following the run that covers
   * 0 to 51.
   */
  public static final int activityAnswer = 52;

  public static final int details = 53;

  public static final int entity = 54;

  public static final int flag = 55;

  public static final int forecast = 56;

  public static final int groupHeader = 57;

  public static final int imageUrl = 58;

  public static final int invitation = 59;

  public static final int isFirstActive = 60;

  public static final int isOwnProfile = 61;

  public static final int isSecondActive = 62;

  public static final int isThirdActive = 63;

  public static final int label = 64;

  public static final int loading = 65;

  public static final int missionHistoryEntity = 66;

  public static final int multiLine = 67;

  public static final int placeholder = 68;

  public static final int query = 69;

  public static final int rankingState = 70;

  public static final int selected = 71;

  public static final int spaceCode = 72;

  public static final int stateFlag = 73;

  public static final int subtitle = 74;

  public static final int text = 75;

  public static final int topBarVisible = 76;

  public static final int userStats = 77;

  /**
   * 78 is the highest id in this class.
   */
  public static final int username = 78;
}
