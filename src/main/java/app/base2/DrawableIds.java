/*
 * Holds 90 public static int drawableId fields. None is final, so they are read at run time and
 * any class may reassign them. The fields fall into four name groups: a–z, A–Z, a0–z0 and A0–L0.
 * Each group rises strictly in declaration order, and together the groups cover 2131230834 through
 * 2131231147 without overlapping, so no two fields start with the same value. Numeric order
 * differs from declaration order: lowercase comes first, then uppercase, then lowercase with 0,
 * then uppercase with 0.
 */
package app.base2;

public final class DrawableIds {

  /**
   * The uppercase group spans 2131230953 to 2131231030. It starts one above drawableIdz
   * (2131230952) and ends one below drawableIda0 (2131231031).
   */
  public static int drawableIdA = 2131230953;

  public static int drawableIdB = 2131230955;

  public static int drawableIdC = 2131230956;

  public static int drawableIdD = 2131230968;

  public static int drawableIdE = 2131230969;

  public static int drawableIdF = 2131230975;

  public static int drawableIdG = 2131230976;

  public static int drawableIdH = 2131230977;

  public static int drawableIdI = 2131230978;

  public static int drawableIdJ = 2131230979;

  public static int drawableIdK = 2131230980;

  public static int drawableIdL = 2131230982;

  public static int drawableIdM = 2131230983;

  public static int drawableIdN = 2131230985;

  public static int drawableIdO = 2131230986;

  public static int drawableIdP = 2131230989;

  public static int drawableIdQ = 2131230992;

  public static int drawableIdR = 2131230994;

  /**
   * This is the largest step in the uppercase group: 13, from drawableIdR (2131230994) to
   * drawableIdS (2131231007).
   */
  public static int drawableIdS = 2131231007;

  public static int drawableIdT = 2131231010;

  public static int drawableIdU = 2131231017;

  public static int drawableIdV = 2131231019;

  public static int drawableIdW = 2131231020;

  public static int drawableIdX = 2131231026;

  public static int drawableIdY = 2131231027;

  public static int drawableIdZ = 2131231030;

  /**
   * The lowercase group holds the smallest values in the class, from 2131230834 at drawableIda to
   * 2131230952 at drawableIdz. It has gaps, such as the 11 numbers skipped between drawableIdb
   * (2131230839) and drawableIdc (2131230851).
   */
  public static int drawableIda = 2131230834;

  public static int drawableIdb = 2131230839;

  public static int drawableIdc = 2131230851;

  public static int drawableIdd = 2131230852;

  public static int drawableIde = 2131230911;

  public static int drawableIdf = 2131230912;

  public static int drawableIdg = 2131230913;

  public static int drawableIdh = 2131230915;

  public static int drawableIdi = 2131230917;

  public static int drawableIdj = 2131230918;

  public static int drawableIdk = 2131230920;

  public static int drawableIdl = 2131230921;

  public static int drawableIdm = 2131230930;

  public static int drawableIdn = 2131230934;

  public static int drawableIdo = 2131230935;

  public static int drawableIdp = 2131230939;

  public static int drawableIdq = 2131230940;

  public static int drawableIdr = 2131230941;

  public static int drawableIds = 2131230942;

  public static int drawableIdt = 2131230944;

  public static int drawableIdu = 2131230945;

  public static int drawableIdv = 2131230946;

  public static int drawableIdw = 2131230947;

  public static int drawableIdx = 2131230948;

  public static int drawableIdy = 2131230949;

  public static int drawableIdz = 2131230952;

  /**
   * The A0–L0 group covers only twelve letters and holds the largest values. It is consecutive
   * from 2131231068 to 2131231074 at drawableIdG0, then jumps to 2131231131.
   */
  public static int drawableIdA0 = 2131231068;

  public static int drawableIdB0 = 2131231069;

  public static int drawableIdC0 = 2131231070;

  public static int drawableIdD0 = 2131231071;

  public static int drawableIdE0 = 2131231072;

  public static int drawableIdF0 = 2131231073;

  public static int drawableIdG0 = 2131231074;

  public static int drawableIdH0 = 2131231131;

  public static int drawableIdI0 = 2131231135;

  public static int drawableIdJ0 = 2131231136;

  public static int drawableIdK0 = 2131231140;

  public static int drawableIdL0 = 2131231147;

  /**
   * The a0–z0 group spans 2131231031 to 2131231067, exactly filling the range between drawableIdZ
   * and drawableIdA0.
   */
  public static int drawableIda0 = 2131231031;

  public static int drawableIdb0 = 2131231036;

  public static int drawableIdc0 = 2131231037;

  public static int drawableIdd0 = 2131231038;

  public static int drawableIde0 = 2131231039;

  public static int drawableIdf0 = 2131231040;

  public static int drawableIdg0 = 2131231041;

  public static int drawableIdh0 = 2131231042;

  public static int drawableIdi0 = 2131231043;

  public static int drawableIdj0 = 2131231044;

  public static int drawableIdk0 = 2131231050;

  public static int drawableIdl0 = 2131231051;

  public static int drawableIdm0 = 2131231052;

  public static int drawableIdn0 = 2131231053;

  public static int drawableIdo0 = 2131231054;

  public static int drawableIdp0 = 2131231055;

  public static int drawableIdq0 = 2131231056;

  public static int drawableIdr0 = 2131231059;

  public static int drawableIds0 = 2131231060;

  public static int drawableIdt0 = 2131231061;

  public static int drawableIdu0 = 2131231062;

  public static int drawableIdv0 = 2131231063;

  public static int drawableIdw0 = 2131231064;

  public static int drawableIdx0 = 2131231065;

  public static int drawableIdy0 = 2131231066;

  public static int drawableIdz0 = 2131231067;
}
