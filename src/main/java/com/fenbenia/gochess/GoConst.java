/*
 * Shared integer codes that classes get by implementing the interface: point states, step tables
 * for neighbouring points, relation codes between two points, and small flag groups (HEN, the mode
 * values, the IS_ values).
 */
package com.fenbenia.gochess;

public interface GoConst
{
	// point states
	public static final int KURO = 1;
	/**
	 * KURO (1) and SIRO (2) swap under x ^ 0x03, as Fuseki uses; KUU (0) is also the slot Fuseki
	 * reads as the empty count in CheckRound results.
	 */
	public static final int KUU = 0;
	public static final int SIRO = 2;
	// four directions, the first one repeated at the end
	public static final int[] addx= {0,1,0,-1,0};
	/**
	 * The steps are (0,-1), (1,0), (0,1), (-1,0), so index i + 1 exists for every i from 0 to 3.
	 */
	public static final int[] addy= {-1,0,1,0,-1};
	
	/**
	 * The first four steps equal those of addx/addy; entries 4 to 7 are the diagonals (1,-1),
	 * (1,1), (-1,1), (-1,-1).
	 */
	public static final int[]  roundx = {0,1,0,-1,1,1,-1,-1};		// 8 directions
	public static final int[]  roundy = {-1,0,1,0,-1,1,1,-1};
	
	// relations between two points
	public static final int KK_UP       = 0;
	public static final int KK_TUKE     = 1;
	public static final int KK_KSM_RU   = 4;
	public static final int KK_KSM_RD   = 5;
	public static final int KK_KSM_LD   = 6;
	public static final int KK_KSM_LU   = 7;
	public static final int KK_KEN_UP   = 8;
	public static final int KK_KEN_RIGHT= 9;
	public static final int KK_KEN_DOWN = 10;
	public static final int KK_KEN_LEFT = 11;
	
	public static final int KK_KIM_RD   = 14;
	public static final int KK_KIM_LD   = 17;
	public static final int KK_KIM_RU   = 13;
	public static final int KK_KIM_LU   = 18;
	public static final int KK_KIM_DR   = 15;
	public static final int KK_KIM_DL   = 16;
	public static final int KK_KIM_UR   = 12;
	public static final int KK_KIM_UL   = 19;
	
	public static final int KK_HZM_RD   = 21;
	public static final int KK_HZM_LD   = 22;
	public static final int KK_HZM_RU   = 20;
	public static final int KK_HZM_LU   = 23;
	public static final int KK_KEN2_UP  = 24;
	public static final int KK_KEN2_RIGHT = 25;
	public static final int KK_KEN2_DOWN = 26;
	public static final int KK_KEN2_LEFT = 27;
	
	
	public static final int KK_OKIM_RD  = 30;
	public static final int KK_OKIM_LD  = 33;
	public static final int KK_OKIM_RU  = 29;
	public static final int KK_OKIM_LU  = 34;
	public static final int KK_OKIM_DR  = 31;
	public static final int KK_OKIM_DL  = 32;
	public static final int KK_OKIM_UR  = 28;
	public static final int KK_OKIM_UL  = 35;
	
	public static final int KK_OHZM_RD  = 38;
	public static final int KK_OHZM_LD  = 41;
	public static final int KK_OHZM_RU  = 37;
	public static final int KK_OHZM_LU  = 42;
	
	public static final int KK_KEN3_UP  = 44;
	public static final int KK_KEN3_RIGHT = 45;
	public static final int KK_KEN3_DOWN= 46;
	public static final int KK_KEN3_LEFT= 47;
	
	public static final int KK_OOKIM_RD = 50;
	public static final int KK_OOKIM_LD = 53;
	public static final int KK_OOKIM_RU = 49;
	public static final int KK_OOKIM_LU = 54;
	
	public static final int KK_OHZM_DL  = 40;
	public static final int KK_OHZM_DR  = 39;
	public static final int KK_OHZM_UL  = 43;
	public static final int KK_OHZM_UR  = 36;
	/**
	 * Values repeat across groups: KK_OOKEIMA is 11 like KK_KEN_LEFT, so an equality test on 11
	 * cannot tell the two apart.
	 */
	public static final int KK_OOKEIMA  = 11;
	public static final int KK_OOKIM_DL = 52;
	public static final int KK_OOKIM_DR = 51;
	public static final int KK_OOKIM_UL = 55;
	public static final int KK_OOKIM_UR = 48;

	
	/**
	 * KK_KEIMA shares 4 with KK_KSM_RU and KK_OKEIMA shares 7 with KK_KSM_LU, so these also
	 * compare equal.
	 */
	public static final int KK_KEIMA            = 4;
	public static final int KK_HAZAM            = 5;
	public static final int KK_OHAZAM           = 8;
	public static final int KK_OKEIMA 			= 7;
	public static final int KK_KOSUMI           = 2;    
	/**
	 * KK_DOWN and KK_KOSUMI are both 2, and KK_1KEN and KK_LEFT are both 3.
	 */
	public static final int KK_DOWN             = 2;
	public static final int KK_LEFT             = 3;
	public static final int KK_RIGHT            = 1;
	public static final int KK_1KEN             = 3;
	public static final int KK_2KEN             = 6;
	public static final int KK_3KEN             = 10;
	
	public static final int HEN               = 3;
	/**
	 * RELEASE_MODE and SAVE_MODE share the value 1.
	 */
	public static final int RELEASE_MODE      = 1;
	public static final int AUTO_MODE         = 0;
	public static final int SAVE_MODE         = 1;
	
	public static final int IS_ME             = 3;
	public static final int IS_KAKEME         = 1;
	public static final int IS_KAKEME_KAMO    = 2;

}
