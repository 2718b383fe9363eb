/*
 * Holds 102 public static int stringId fields. They are non-final, so readers see any reassignment
 * made at run time. The four groups a–z, A–Z, a0–z0 and A0–X0 each rise strictly and sit back to
 * back from 2131558428 to 2131558583, so no value repeats. By value the lowercase group comes
 * first, even though it is declared second.
 */
package app.base2;

public final class StringIds {

  /**
   * stringIdA through stringIdL run from 2131558480 to 2131558491 in steps of one, and stringIdA
   * is one above stringIdz.
   */
  public static int stringIdA = 2131558480;

  public static int stringIdB = 2131558481;

  public static int stringIdC = 2131558482;

  public static int stringIdD = 2131558483;

  public static int stringIdE = 2131558484;

  public static int stringIdF = 2131558485;

  public static int stringIdG = 2131558486;

  public static int stringIdH = 2131558487;

  public static int stringIdI = 2131558488;

  public static int stringIdJ = 2131558489;

  public static int stringIdK = 2131558490;

  public static int stringIdL = 2131558491;

  /**
   * Six numbers, 2131558492 to 2131558497, are skipped before stringIdM. M through Z then climb by
   * one to 2131558511.
   */
  public static int stringIdM = 2131558498;

  public static int stringIdN = 2131558499;

  public static int stringIdO = 2131558500;

  public static int stringIdP = 2131558501;

  public static int stringIdQ = 2131558502;

  public static int stringIdR = 2131558503;

  public static int stringIdS = 2131558504;

  public static int stringIdT = 2131558505;

  public static int stringIdU = 2131558506;

  public static int stringIdV = 2131558507;

  public static int stringIdW = 2131558508;

  public static int stringIdX = 2131558509;

  public static int stringIdY = 2131558510;

  public static int stringIdZ = 2131558511;

  /**
   * These are the lowest values in the class. After stringIdb the values jump from 2131558429 to
   * 2131558454, and 2131558463 and 2131558468 are skipped further on.
   */
  public static int stringIda = 2131558428;

  public static int stringIdb = 2131558429;

  public static int stringIdc = 2131558454;

  public static int stringIdd = 2131558455;

  public static int stringIde = 2131558456;

  public static int stringIdf = 2131558457;

  public static int stringIdg = 2131558458;

  public static int stringIdh = 2131558459;

  public static int stringIdi = 2131558460;

  public static int stringIdj = 2131558461;

  public static int stringIdk = 2131558462;

  public static int stringIdl = 2131558464;

  public static int stringIdm = 2131558465;

  public static int stringIdn = 2131558466;

  public static int stringIdo = 2131558467;

  public static int stringIdp = 2131558469;

  public static int stringIdq = 2131558470;

  public static int stringIdr = 2131558471;

  public static int stringIds = 2131558472;

  public static int stringIdt = 2131558473;

  public static int stringIdu = 2131558474;

  public static int stringIdv = 2131558475;

  public static int stringIdw = 2131558476;

  public static int stringIdx = 2131558477;

  public static int stringIdy = 2131558478;

  public static int stringIdz = 2131558479;

  /**
   * stringIda0 through stringIdz0 form one unbroken run: 2131558512 + 25 = 2131558537 for
   * stringIdz0. The run starts one above stringIdZ.
   */
  public static int stringIda0 = 2131558512;

  public static int stringIdb0 = 2131558513;

  public static int stringIdc0 = 2131558514;

  public static int stringIdd0 = 2131558515;

  public static int stringIde0 = 2131558516;

  public static int stringIdf0 = 2131558517;

  public static int stringIdg0 = 2131558518;

  public static int stringIdh0 = 2131558519;

  public static int stringIdi0 = 2131558520;

  public static int stringIdj0 = 2131558521;

  public static int stringIdk0 = 2131558522;

  public static int stringIdl0 = 2131558523;

  public static int stringIdm0 = 2131558524;

  public static int stringIdn0 = 2131558525;

  public static int stringIdo0 = 2131558526;

  public static int stringIdp0 = 2131558527;

  public static int stringIdq0 = 2131558528;

  public static int stringIdr0 = 2131558529;

  public static int stringIds0 = 2131558530;

  public static int stringIdt0 = 2131558531;

  public static int stringIdu0 = 2131558532;

  public static int stringIdv0 = 2131558533;

  public static int stringIdw0 = 2131558534;

  public static int stringIdx0 = 2131558535;

  public static int stringIdy0 = 2131558536;

  public static int stringIdz0 = 2131558537;

  /**
   * stringIdA0 continues the run at 2131558538, up to stringIdG0 at 2131558544.
   */
  public static int stringIdA0 = 2131558538;

  public static int stringIdB0 = 2131558539;

  public static int stringIdC0 = 2131558540;

  public static int stringIdD0 = 2131558541;

  public static int stringIdE0 = 2131558542;

  public static int stringIdF0 = 2131558543;

  public static int stringIdG0 = 2131558544;

  /**
   * Six numbers are skipped before stringIdH0, which starts a second run that ends with stringIdV0
   * at 2131558565.
   */
  public static int stringIdH0 = 2131558551;

  public static int stringIdI0 = 2131558552;

  public static int stringIdJ0 = 2131558553;

  public static int stringIdK0 = 2131558554;

  public static int stringIdL0 = 2131558555;

  public static int stringIdM0 = 2131558556;

  public static int stringIdN0 = 2131558557;

  public static int stringIdO0 = 2131558558;

  public static int stringIdP0 = 2131558559;

  public static int stringIdQ0 = 2131558560;

  public static int stringIdR0 = 2131558561;

  public static int stringIdS0 = 2131558562;

  public static int stringIdT0 = 2131558563;

  public static int stringIdU0 = 2131558564;

  public static int stringIdV0 = 2131558565;

  /**
   * The last two fields break the run: stringIdW0 skips two numbers, and stringIdX0 jumps 15 more
   * to 2131558583, the highest value here.
   */
  public static int stringIdW0 = 2131558568;

  public static int stringIdX0 = 2131558583;
}
