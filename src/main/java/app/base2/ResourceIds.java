/*
 * Holds 262 public static int resourceId fields. None is final, so callers read them at run time
 * and any class can overwrite one. The fields are grouped by case and by name suffix (none, 0, 1,
 * 2, 3, 4). Each group rises strictly in declaration order, and the groups sit in disjoint,
 * back-to-back ranges from 2131361854 to 2131362888, so every starting value is distinct. By value
 * the groups alternate lowercase then uppercase: a–z, A–Z, a0–z0, A0–Z0, a1–z1, A1–Z1, and so on
 * up to a4 and b4.
 */
package app.base2;

/**
 * The class is final and declares no constructor, so it has only the implicit one. Every member is
 * static, so no instance is needed to read a field.
 */
public final class ResourceIds {

  /**
   * The unsuffixed uppercase group is one unbroken run. resourceIdA is 2131361889 and each
   * following letter adds one, so resourceIdZ is 2131361889 + 25 = 2131361914.
   */
  public static int resourceIdA = 2131361889;

  public static int resourceIdB = 2131361890;

  public static int resourceIdC = 2131361891;

  public static int resourceIdD = 2131361892;

  public static int resourceIdE = 2131361893;

  public static int resourceIdF = 2131361894;

  public static int resourceIdG = 2131361895;

  public static int resourceIdH = 2131361896;

  public static int resourceIdI = 2131361897;

  public static int resourceIdJ = 2131361898;

  public static int resourceIdK = 2131361899;

  public static int resourceIdL = 2131361900;

  public static int resourceIdM = 2131361901;

  public static int resourceIdN = 2131361902;

  public static int resourceIdO = 2131361903;

  public static int resourceIdP = 2131361904;

  public static int resourceIdQ = 2131361905;

  public static int resourceIdR = 2131361906;

  public static int resourceIdS = 2131361907;

  public static int resourceIdT = 2131361908;

  public static int resourceIdU = 2131361909;

  public static int resourceIdV = 2131361910;

  public static int resourceIdW = 2131361911;

  public static int resourceIdX = 2131361912;

  public static int resourceIdY = 2131361913;

  public static int resourceIdZ = 2131361914;

  /**
   * The A0–Z0 group, 2131362075 to 2131362259, is not a run. It jumps by 11 after resourceIdC0 and
   * by 35 after resourceIdG0, so a letter's value cannot be worked out from its neighbour.
   */
  public static int resourceIdA0 = 2131362075;

  public static int resourceIdB0 = 2131362076;

  public static int resourceIdC0 = 2131362077;

  public static int resourceIdD0 = 2131362088;

  public static int resourceIdE0 = 2131362089;

  public static int resourceIdF0 = 2131362090;

  public static int resourceIdG0 = 2131362091;

  public static int resourceIdH0 = 2131362126;

  public static int resourceIdI0 = 2131362127;

  public static int resourceIdJ0 = 2131362156;

  public static int resourceIdK0 = 2131362164;

  public static int resourceIdL0 = 2131362165;

  public static int resourceIdM0 = 2131362176;

  public static int resourceIdN0 = 2131362186;

  public static int resourceIdO0 = 2131362188;

  public static int resourceIdP0 = 2131362202;

  public static int resourceIdQ0 = 2131362210;

  public static int resourceIdR0 = 2131362222;

  public static int resourceIdS0 = 2131362233;

  public static int resourceIdT0 = 2131362237;

  public static int resourceIdU0 = 2131362246;

  public static int resourceIdV0 = 2131362253;

  public static int resourceIdW0 = 2131362254;

  public static int resourceIdX0 = 2131362255;

  public static int resourceIdY0 = 2131362258;

  public static int resourceIdZ0 = 2131362259;

  /**
   * The unsuffixed lowercase group has the lowest values, 2131361854 to 2131361888. resourceIdz is
   * one below resourceIdA, so these two groups abut.
   */
  public static int resourceIda = 2131361854;

  public static int resourceIdb = 2131361861;

  public static int resourceIdc = 2131361862;

  public static int resourceIdd = 2131361863;

  public static int resourceIde = 2131361864;

  public static int resourceIdf = 2131361865;

  public static int resourceIdg = 2131361866;

  public static int resourceIdh = 2131361867;

  public static int resourceIdi = 2131361870;

  public static int resourceIdj = 2131361871;

  public static int resourceIdk = 2131361872;

  public static int resourceIdl = 2131361873;

  public static int resourceIdm = 2131361874;

  public static int resourceIdn = 2131361876;

  public static int resourceIdo = 2131361877;

  public static int resourceIdp = 2131361878;

  public static int resourceIdq = 2131361879;

  public static int resourceIdr = 2131361880;

  public static int resourceIds = 2131361881;

  public static int resourceIdt = 2131361882;

  public static int resourceIdu = 2131361883;

  public static int resourceIdv = 2131361884;

  public static int resourceIdw = 2131361885;

  public static int resourceIdx = 2131361886;

  public static int resourceIdy = 2131361887;

  public static int resourceIdz = 2131361888;

  /**
   * The a0–z0 group starts at 2131361915, one above resourceIdZ, and ends at 2131362070. The four
   * numbers 2131362071 to 2131362074 lie between it and resourceIdA0, and no field here uses them.
   */
  public static int resourceIda0 = 2131361915;

  public static int resourceIdb0 = 2131361916;

  public static int resourceIdc0 = 2131361917;

  public static int resourceIdd0 = 2131361918;

  public static int resourceIde0 = 2131361937;

  public static int resourceIdf0 = 2131361946;

  public static int resourceIdg0 = 2131361950;

  public static int resourceIdh0 = 2131361951;

  public static int resourceIdi0 = 2131361952;

  public static int resourceIdj0 = 2131361953;

  public static int resourceIdk0 = 2131361954;

  public static int resourceIdl0 = 2131361955;

  public static int resourceIdm0 = 2131361962;

  public static int resourceIdn0 = 2131361968;

  public static int resourceIdo0 = 2131361997;

  /**
   * Within a0–z0 the steps range from one to 29; the step of 29 runs from resourceIdn0
   * (2131361968) to resourceIdo0 (2131361997).
   */
  public static int resourceIdp0 = 2131362012;

  public static int resourceIdq0 = 2131362027;

  public static int resourceIdr0 = 2131362028;

  public static int resourceIds0 = 2131362032;

  public static int resourceIdt0 = 2131362034;

  public static int resourceIdu0 = 2131362035;

  public static int resourceIdv0 = 2131362057;

  public static int resourceIdw0 = 2131362058;

  public static int resourceIdx0 = 2131362062;

  public static int resourceIdy0 = 2131362063;

  public static int resourceIdz0 = 2131362070;

  /**
   * The a1–z1 group begins at 2131362260, directly after resourceIdZ0 (2131362259), and ends at
   * 2131362338.
   */
  public static int resourceIda1 = 2131362260;

  public static int resourceIdb1 = 2131362261;

  public static int resourceIdc1 = 2131362280;

  public static int resourceIdd1 = 2131362282;

  public static int resourceIde1 = 2131362283;

  public static int resourceIdf1 = 2131362284;

  public static int resourceIdg1 = 2131362288;

  public static int resourceIdh1 = 2131362291;

  public static int resourceIdi1 = 2131362292;

  public static int resourceIdj1 = 2131362296;

  public static int resourceIdk1 = 2131362297;

  public static int resourceIdl1 = 2131362298;

  public static int resourceIdm1 = 2131362299;

  public static int resourceIdn1 = 2131362300;

  public static int resourceIdo1 = 2131362301;

  public static int resourceIdp1 = 2131362302;

  public static int resourceIdq1 = 2131362303;

  public static int resourceIdr1 = 2131362304;

  public static int resourceIds1 = 2131362305;

  public static int resourceIdt1 = 2131362306;

  public static int resourceIdu1 = 2131362308;

  public static int resourceIdv1 = 2131362309;

  public static int resourceIdw1 = 2131362327;

  public static int resourceIdx1 = 2131362332;

  public static int resourceIdy1 = 2131362337;

  /**
   * resourceIdz1 (2131362338) is one below resourceIdA1, so the a1 and A1 groups meet without a
   * gap.
   */
  public static int resourceIdz1 = 2131362338;

  /**
   * The a2–z2 group, 2131362487 to 2131362579, starts one above resourceIdZ1 and ends one below
   * resourceIdA2.
   */
  public static int resourceIda2 = 2131362487;

  public static int resourceIdb2 = 2131362489;

  public static int resourceIdc2 = 2131362490;

  public static int resourceIdd2 = 2131362491;

  public static int resourceIde2 = 2131362492;

  public static int resourceIdf2 = 2131362493;

  public static int resourceIdg2 = 2131362494;

  public static int resourceIdh2 = 2131362495;

  public static int resourceIdi2 = 2131362503;

  public static int resourceIdj2 = 2131362505;

  public static int resourceIdk2 = 2131362506;

  public static int resourceIdl2 = 2131362507;

  public static int resourceIdm2 = 2131362508;

  public static int resourceIdn2 = 2131362511;

  public static int resourceIdo2 = 2131362512;

  public static int resourceIdp2 = 2131362515;

  public static int resourceIdq2 = 2131362516;

  public static int resourceIdr2 = 2131362517;

  public static int resourceIds2 = 2131362538;

  public static int resourceIdt2 = 2131362559;

  public static int resourceIdu2 = 2131362561;

  public static int resourceIdv2 = 2131362566;

  public static int resourceIdw2 = 2131362575;

  public static int resourceIdx2 = 2131362576;

  public static int resourceIdy2 = 2131362577;

  public static int resourceIdz2 = 2131362579;

  /**
   * The a3–z3 group runs from 2131362732, one past resourceIdZ2, to 2131362788. Eight unused
   * numbers then separate it from resourceIdA3 at 2131362797.
   */
  public static int resourceIda3 = 2131362732;

  public static int resourceIdb3 = 2131362734;

  public static int resourceIdc3 = 2131362739;

  public static int resourceIdd3 = 2131362740;

  public static int resourceIde3 = 2131362754;

  public static int resourceIdf3 = 2131362755;

  public static int resourceIdg3 = 2131362756;

  public static int resourceIdh3 = 2131362758;

  public static int resourceIdi3 = 2131362759;

  public static int resourceIdj3 = 2131362760;

  public static int resourceIdk3 = 2131362761;

  public static int resourceIdl3 = 2131362762;

  public static int resourceIdm3 = 2131362764;

  public static int resourceIdn3 = 2131362765;

  public static int resourceIdo3 = 2131362766;

  public static int resourceIdp3 = 2131362767;

  public static int resourceIdq3 = 2131362770;

  public static int resourceIdr3 = 2131362773;

  public static int resourceIds3 = 2131362781;

  public static int resourceIdt3 = 2131362782;

  public static int resourceIdu3 = 2131362783;

  public static int resourceIdv3 = 2131362784;

  public static int resourceIdw3 = 2131362785;

  public static int resourceIdx3 = 2131362786;

  public static int resourceIdy3 = 2131362787;

  public static int resourceIdz3 = 2131362788;

  /**
   * These two fields hold the highest values in the class and continue directly from resourceIdZ3
   * (2131362886).
   */
  public static int resourceIda4 = 2131362887;

  public static int resourceIdb4 = 2131362888;

  /**
   * From here the A1, A2 and A3 groups are interleaved by letter, so consecutive declarations jump
   * between three ranges. For the letter A they are 2131362339, 2131362580 and 2131362797. To read
   * one group in value order, take every third field.
   */
  public static int resourceIdA1 = 2131362339;

  /**
   * The A2 fields span 2131362580 to 2131362731, starting one past resourceIdz2.
   */
  public static int resourceIdA2 = 2131362580;

  /**
   * The A3 fields span 2131362797 to 2131362886, the last range before resourceIda4.
   */
  public static int resourceIdA3 = 2131362797;

  /**
   * Across the A1 fields the values climb from 2131362339 to 2131362486 at resourceIdZ1, directly
   * below resourceIda2.
   */
  public static int resourceIdB1 = 2131362340;

  public static int resourceIdB2 = 2131362581;

  public static int resourceIdB3 = 2131362808;

  public static int resourceIdC1 = 2131362344;

  public static int resourceIdC2 = 2131362582;

  public static int resourceIdC3 = 2131362816;

  public static int resourceIdD1 = 2131362354;

  public static int resourceIdD2 = 2131362583;

  public static int resourceIdD3 = 2131362828;

  public static int resourceIdE1 = 2131362355;

  public static int resourceIdE2 = 2131362584;

  public static int resourceIdE3 = 2131362829;

  public static int resourceIdF1 = 2131362361;

  public static int resourceIdF2 = 2131362587;

  public static int resourceIdF3 = 2131362830;

  public static int resourceIdG1 = 2131362365;

  public static int resourceIdG2 = 2131362615;

  public static int resourceIdG3 = 2131362832;

  /**
   * Steps inside the interleaved groups are uneven; for example, resourceIdG1 (2131362365) to
   * resourceIdH1 (2131362421) is a step of 56.
   */
  public static int resourceIdH1 = 2131362421;

  public static int resourceIdH2 = 2131362648;

  public static int resourceIdH3 = 2131362833;

  public static int resourceIdI1 = 2131362447;

  public static int resourceIdI2 = 2131362649;

  public static int resourceIdI3 = 2131362834;

  public static int resourceIdJ1 = 2131362449;

  public static int resourceIdJ2 = 2131362650;

  public static int resourceIdJ3 = 2131362835;

  public static int resourceIdK1 = 2131362457;

  public static int resourceIdK2 = 2131362651;

  public static int resourceIdK3 = 2131362837;

  public static int resourceIdL1 = 2131362458;

  public static int resourceIdL2 = 2131362652;

  public static int resourceIdL3 = 2131362841;

  public static int resourceIdM1 = 2131362459;

  public static int resourceIdM2 = 2131362681;

  public static int resourceIdM3 = 2131362845;

  public static int resourceIdN1 = 2131362460;

  public static int resourceIdN2 = 2131362683;

  public static int resourceIdN3 = 2131362847;

  public static int resourceIdO1 = 2131362461;

  public static int resourceIdO2 = 2131362715;

  public static int resourceIdO3 = 2131362848;

  public static int resourceIdP1 = 2131362462;

  public static int resourceIdP2 = 2131362716;

  public static int resourceIdP3 = 2131362851;

  public static int resourceIdQ1 = 2131362463;

  public static int resourceIdQ2 = 2131362717;

  public static int resourceIdQ3 = 2131362855;

  public static int resourceIdR1 = 2131362464;

  public static int resourceIdR2 = 2131362718;

  public static int resourceIdR3 = 2131362867;

  public static int resourceIdS1 = 2131362470;

  public static int resourceIdS2 = 2131362719;

  public static int resourceIdS3 = 2131362871;

  public static int resourceIdT1 = 2131362473;

  public static int resourceIdT2 = 2131362722;

  public static int resourceIdT3 = 2131362872;

  public static int resourceIdU1 = 2131362475;

  public static int resourceIdU2 = 2131362723;

  public static int resourceIdU3 = 2131362873;

  public static int resourceIdV1 = 2131362478;

  public static int resourceIdV2 = 2131362726;

  public static int resourceIdV3 = 2131362874;

  public static int resourceIdW1 = 2131362480;

  public static int resourceIdW2 = 2131362727;

  public static int resourceIdW3 = 2131362875;

  public static int resourceIdX1 = 2131362484;

  public static int resourceIdX2 = 2131362729;

  public static int resourceIdX3 = 2131362876;

  public static int resourceIdY1 = 2131362485;

  public static int resourceIdY2 = 2131362730;

  public static int resourceIdY3 = 2131362877;

  public static int resourceIdZ1 = 2131362486;

  public static int resourceIdZ2 = 2131362731;

  public static int resourceIdZ3 = 2131362886;
}
