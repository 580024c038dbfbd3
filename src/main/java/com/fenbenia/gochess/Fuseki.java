/*
 * Proposes opening moves for the computer side from static board state. SearchFuseki stores the
 * board and both colours and clears koho_list. It fills the list from contact pairs of single
 * stones while gbn.getTesu() is at most 10, and only if that yields nothing from open corners;
 * getRandomSumi then draws one entry. HenHiraku13 is a separate entry point for 13x13 boards that
 * scores side points through Hyoka.addKoho instead of koho_list. Both entry points overwrite gbn,
 * my_isi and your_isi, and the helpers read whatever the last one stored, so an entry point must
 * run before any helper.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public class Fuseki implements GoConst
{
	/**
	 * Board of the most recent SearchFuseki or HenHiraku13 call; every helper below reads it
	 * instead of taking a parameter.
	 */
	private static Goban gbn;

	/**
	 * Colour codes stored by each entry point; helpers compare stone states against them to tell
	 * own stones from the opponent's.
	 */
	protected static int my_isi;
	protected static int your_isi;

	// ================
	// Candidate points for the opening
	// ================
	private static Vector<Point> koho_list = new Vector<Point>();

	// ================
	// Search opening candidates
	// ================
	static void SearchFuseki(Goban goban, int my_isi_iro)

	{			gbn = goban;
 	    my_isi = my_isi_iro;
	    // 1 ^ 3 = 2 and 2 ^ 3 = 1, so the XOR turns either stone colour (KURO or SIRO) into the
	    // other.
	    your_isi = my_isi ^ 0x03;
	    
	    // Clearing here keeps candidates from carrying over between searches; a Point already
	    // handed out by getRandomSumi stays usable because only the list drops it.
	    koho_list.clear();

	    // Corner candidates are only a fallback: a single contact-pair candidate suppresses the
	    // whole corner search.
	    TukeHane();
	    
	    if (koho_list.size() <= 0 )
	    {
	    	SearchAkisumi();
	    }
	} // SearchFuseki

	// ================
	// Store a candidate point
	// ================
	private static void addKoho(Point bp)
	{
		// No duplicate check, so a point added twice is twice as likely to be drawn by
		// getRandomSumi.
		koho_list.add(bp);
		
	} // addKoho
	
	// ================
	// Candidates in the empty corners
	// ================
	static void SearchAkisumi()
	{
		
		// 3 and ban_size - 2 add up to ban_size + 1, as do 4 and ban_size - 3, so each block below
		// repeats the (3,3) block mirrored into another corner; on 19x19 the far third line is 17.
		// A corner counts only if isEnableSumi passes at its 3-3 point; the two mixed
		// third/fourth-line points are then added unchecked, while the 4-4 point is added only
		// when empty.
		int ban_size = gbn.getBanSize();

		// check the four corners
		if (isEnableSumi(new Point(3, 3) ))
		{
			if (gbn.getJiSts(4, 4) == KUU)
			{
				addKoho(new Point(4, 4) );
			}
			addKoho(new Point(3, 4) );
			addKoho(new Point(4, 3) );
			addKoho(new Point(3, 3) );
		} // if
		
		if (isEnableSumi(new Point(ban_size - 2, 3) ))
		{
			addKoho(new Point(ban_size - 2, 4) );
			addKoho(new Point(ban_size - 2, 3) );
			if (gbn.getJiSts(ban_size - 3, 4) == KUU)
			{
				addKoho(new Point(ban_size - 3, 4) );
			}
			addKoho(new Point(ban_size - 3, 3) );
		} // if
		
		if (isEnableSumi(new Point(3, ban_size - 2) ))
		{
			addKoho(new Point(4, ban_size - 2) );
			addKoho(new Point(3, ban_size - 2) );
			if (gbn.getJiSts(4, ban_size - 3) == KUU)
			{
				addKoho(new Point(4, ban_size - 3) );
			}
			addKoho(new Point(3, ban_size - 3) );
		} // if
		
		if (isEnableSumi(new Point(ban_size - 2, ban_size - 2) ))
		{
			addKoho(new Point(ban_size - 2, ban_size - 2) );
			addKoho(new Point(ban_size - 3, ban_size - 2) );
			addKoho(new Point(ban_size - 2, ban_size - 3) );
			if (gbn.getJiSts(ban_size - 3, ban_size - 3) == KUU)
			{
				addKoho(new Point(ban_size - 3, ban_size - 3) );
			}
		} // if
		
		// 9x9 board only: fall back to the 3-3 points
		if (gbn.getBanSize() == 9 && koho_list.size() == 0)
		{
			Point bp;
			
			// getSansan returns (0,0) for an unusable corner, so the bp.x > 0 tests drop those; on
			// 9x9 ban_size - 2 is 7.
			bp = getSansan(3           , 3);
			if (bp.x > 0) addKoho( bp);
			bp = getSansan(ban_size - 2, 3);
			if (bp.x > 0) addKoho( bp);;
			bp = getSansan(3           , ban_size - 2);
			if (bp.x > 0) addKoho( bp);;
			bp = getSansan(ban_size - 2, ban_size - 2);
			if (bp.x > 0) addKoho( bp);;
			
		
		} // if
		
	} // SearchAkisumi
	
	
	// ================
	// 3-3 point of a corner, (0,0) if not usable
	// ================
	 static Point getSansan(int x, int y)
	{
		// Starts as (0,0), the not-usable marker, and becomes (x, y) only when the point is empty,
		// the KUU slot of CheckRound is exactly 8 (Rsu is indexed by point state, as Hen1 reads
		// Rsu[1] + Rsu[2]), and fewer than two opponent stones are in countInsideKeima's range.
		Point bp = new Point(0, 0);
		
		if (gbn.getStatus(x, y) == KUU)
		{
			int[] Rsu = gbn.CheckRound(x, y);

			if (Rsu[0] == 8)
			{
				Locate lc = gbn.getLocateInfo( x, y);
				if (lc.countInsideKeima(your_isi) < 2)
				{
					bp.set(x, y);
				}
			} // if
		} // if
		
		return bp;
		
	} // getSansan
	
	// ================
	// Whether the corner is still open
	// ================
	static boolean isEnableSumi(Point bp)
	{

		boolean z;
		// An occupied 3-3 point rules the corner out at once; otherwise the answer is whatever
		// isNothingInsideOKeima reports for that point.
		if (gbn.getStatus(bp) != KUU)
		{
			z = false;
		}
		else
		{
			Locate lc = gbn.getLocateInfo(bp);
			z = lc.isNothingInsideOKeima();
		} // if
		
		return z;
		
	} // isEnableSumi

	// ================
	// Pick a random candidate, (0,0) if there is none
	// ================
	static Point getRandomSumi()
	{
		Point bp;
		
		// (0,0) means no candidate, so a caller has to test x before playing the point.
		if (koho_list.size() == 0)
		{
			bp = new Point(0,0);
		}
		else
		{
			// A new Random is made on every call; nextInt(size) gives 0 to size - 1, e.g. 0 to 3
			// when four candidates are stored.
			Random r = new Random();
			int i = r.nextInt(koho_list.size());
			bp = koho_list.elementAt(i);
		} // if
		
		return bp;
		
	} // getRandomSumi

	
	// ================
	// Look for contact pairs of single stones early in the game
	// ================
	private static void TukeHane()
	{
		// Adds nothing once getTesu() exceeds 10, leaving SearchFuseki to the corners. Hashtable
		// enumeration order is unspecified, so candidates from several pairs arrive in no fixed
		// order.
		if (gbn.getTesu() <= 10)
	    {
	        Hashtable ren_list = gbn.getRenList();
	        
	        Enumeration e = ren_list.elements();
	        while( e.hasMoreElements() )
	        {
	        	Ren ren = (Ren)e.nextElement();
	            
	            // Takes an own-colour ren of one stone with getRoundRenSu() of 1, then requires
	            // the ren found through getRoundRenNo(0) to hold one stone too; the own stone is
	            // passed first.
	            if (ren.getIsiIro() == my_isi
	                && ren.getIsiSu() == 1
	                && ren.getRoundRenSu() == 1)
	            {
	                int ren_no = ren.getRoundRenNo(0);
	                Ren r_c = gbn.getRen( ren_no);

	                if (r_c.getIsiSu() == 1)
	                {
	                    Point ap = ren.getYoso(0);
	                    Point bp = r_c.getYoso(0);
	                    TukeHane(ap, bp);
	                } // if
	            } // if
	        } // while
	        
	    } // if


	} // TukeHane

	// ================
	// Hane candidates around a contact pair
	// ================
	private static void TukeHane(Point bp, Point at)
	{
	    // Both stones need a KUU count of exactly 7 from CheckRound; any other count, higher or
	    // lower, drops the pair without a candidate.
	    int[] Rsu = gbn.CheckRound( bp);

	    if (Rsu[0] != 7)
	    {
	        return;
	    }

	    Rsu = gbn.CheckRound( at);

	    if (Rsu[0] != 7)
	    {
	        return;
	    } // if
	    
	    
	    // Which two slots of the BetweenKen result become candidates depends on the colour at bp:
	    // slots 3 and 5 when it is own colour, slots 0 and 2 otherwise.
	    Point[] lc = Kankei.BetweenKen( bp, at);

	    Point h1, h2;
	    int isi = gbn.getStatus( bp);

	    if (isi == my_isi)
	    {
	        h1 = lc[3];
	        h2 = lc[5];
	    } else
	    {
	        h1 = lc[0];
	        h2 = lc[2];
	    }

	    // only when the point has at least six empty neighbours
	    int kk = gbn.CheckRound( h1)[0] ;
	    if (kk >= 6)
	    {
	        addKoho( h1);
	    } // if

	    kk = gbn.CheckRound( h2)[0];
	    if (kk >= 6)
	    {
	        addKoho( h2);
	    } // if

	} // TukeHane

	// ================
	// Side extensions on a 13x13 board
	// ================
	static void HenHiraku13(Goban goban, int my_isi_iro)
	{
		// gbn is replaced before the size check, so even a rejected board becomes the board the
		// helpers read; the colour fields keep their old values in that case.
		gbn = goban;
	    if (gbn.getBanSize() != 13) return;
	    
	    my_isi  = my_isi_iro;
	    your_isi = my_isi ^ 0x03;
	    
	    boolean ret;
	    // 7 is the middle of 13 and 3 mirrors 11 (3 + 11 = 14), so the four blocks test the
	    // third-line midpoint of each side. Only when Hen1 rejects a midpoint are the points one
	    // step either side tried, and the second result overwrites the first in ret.
	    ret = Hen1(3, 7);

	    if (!ret)
	    {
	        ret = Hen1(3, 6);
	        ret = Hen1(3, 8);
	    }
        ret = Hen1(7, 3);
	    if (!ret)
	    {
	        ret = Hen1(6, 3);
	        ret = Hen1(8, 3);
	    }
	    ret = Hen1(11, 7);
	    if (!ret)
	    {
	        ret = Hen1(11, 6);
	        ret = Hen1(11, 8);
	    }
	    ret = Hen1(7, 11);
	    if (!ret)
	    {
	        ret = Hen1(6, 11);
	        ret = Hen1(8, 11);
	    }

	    
	} // HenHiraku13

	// ================
	// Evaluate one side point; false if it can't be used
	// ================
	static boolean Hen1(int x, int y )
	{
	    // Returns false only when the point or the point returned by getUpLocate is taken, or more
	    // than one stone of either colour is in CheckRound's count. Every other path returns true
	    // even when no candidate is added, which stops HenHiraku13 from trying the neighbouring
	    // points.
	    if (gbn.getStatus(x, y) != KUU)
	    {
	        return false;
	    } // if
	    

	    // the point above must be empty too
	    Point bp = new Point(x, y);
	    Point ap = getUpLocate( bp);

	    if (gbn.getStatus( ap) != KUU)
	    {
	        return false;
	    } // if

	    int[] Rsu = gbn.CheckRound( bp);
	    int kk = Rsu[1] + Rsu[2];
	    if (kk > 1)
	    {
	        return false;
	    } // if

	    Locate lc = gbn.getLocateInfo( bp);
	    // More than two stones of either colour within countInsideOoKeima's range ends the check
	    // with true and no candidate; the own count is tested first.
	    int my_count = lc.countInsideOoKeima( my_isi);

	    if (my_count > 2)
	    {
	        return true;
	    }

	    int your_count = lc.countInsideOoKeima( your_isi);

	    if (your_count > 2)
	    {
	        return true;
	    }

	    Vector<Point> my_list = lc.getLocateNear(my_isi, 55);
	    Vector<Point> your_list = lc.getLocateNear( your_isi, 55 );

	    // The two counts pick the handler: 1 and 1 by distance, 2 and 1 either way round through
	    // MyYourHen21 with the two-stone list first, 2 and 0 or 0 and 2 through MyHen2 or
	    // YourHen2, and a lone stone of either colour through MyHen1 with the side point. Counts
	    // of 0 and 0 add nothing.
	    if (my_count == 1 && your_count == 1)
	    {
	        Point mp = my_list.elementAt(0);
	        Point yp = your_list.elementAt(0);
	        

	        int my_sen = gbn.Nansen(mp);
	        int your_sen = gbn.Nansen(yp);
	            
	        // stones outside lines 2 to 4 are left alone
	        if (my_sen < 2 || my_sen > 4)
	        {
	            return true;
	        } // if
	        if (your_sen < 2 || your_sen > 4)
	        {
	            return true;
	        }
	        // Nanken gives the gap along the longer axis; e.g. (3,4) and (3,9) are 5 apart, so ken
	        // is 4 and KuroSiro4ken runs. Gaps below 2 or above 6 add nothing.
	        int ken = Nanken( mp, yp);

	        if (ken == 6)
	        {
	            KuroSiro6ken( mp, yp);
	        } else if (ken == 5)
	        {
	            KuroSiro5ken( mp, yp);
	        } else if (ken == 4)
	        {
	            KuroSiro4ken( mp, yp);
	        } else if (ken == 3)
	        {
	            KuroSiro3ken( mp, yp);
	        } else if (ken == 2)
	        {
	            KuroSiro2ken( mp, yp);
	        } // if
	    }
	    else if (my_count == 2 && your_count == 1)
	    {
	        MyYourHen21( my_list, your_list);
	    }
	    else if (my_count == 1 && your_count == 2)
	    {
	        MyYourHen21( your_list, my_list);
	    }
	    else if (my_count == 2 && your_count == 0)
	    {
            MyHen2( my_list);
	    }
	    else if (my_count == 0 && your_count == 2)
	    {
	        YourHen2( your_list);
	    }
	    else if (my_count == 1 && your_count == 0)
	    {
	        MyHen1( my_list, bp);
	    }
	    else if (your_count == 1 && my_count == 0)
	    {
	        MyHen1( your_list, bp);
	    } // if

	    return true;
	    
	} // Hen1
	
	// ================
	// Two stones of one colour and one of the other
	// ================
	private static void MyYourHen21(Vector<Point> my_list, Vector<Point> your_list)
	{
	    // Parameters are by role, not colour: Hen1 passes whichever list holds two stones as
	    // my_list. Acts only when those two stones have relation code 1 from Kankei2Point and one
	    // of them is on the third line.
	    Point ap = my_list.elementAt(0);
	    Point bp = my_list.elementAt(1);
	    
	    int kankei = Kankei.Kankei2Point(ap, bp);
        if (kankei == 1)
        {
            // the stone on the third line, if any
            Point cp = new Point(0, 0);

            if (gbn.Nansen(ap) == 3) cp = ap;
            else if (gbn.Nansen( bp) == 3) cp = bp;
            
            // (0,0) marks that neither stone is on the third line; the kept stone and the single
            // stone of the other list then go to KuroSiroOkeima for KK_OKEIMA or KuroSiroOOkeima
            // for KK_OOKEIMA.
            if (cp.x != 0)
            {
            	
                Point dp = your_list.elementAt(0);
                
                kankei = Kankei.Kankei2Point(cp, dp);

                if (kankei == KK_OKEIMA)
                {
                	KuroSiroOkeima(cp, dp);
                }else if (kankei == KK_OOKEIMA)
                {
                	KuroSiroOOkeima(cp, dp);
                } // if
            } // if
        }// if
	} // MyYourHen21

	// ================
	// Two opponent stones on the side
	// ================
	private static void YourHen2(Vector<Point> your_list)
	{
	    // ken is the gap along the longer axis minus one, as in Nanken, with the vertical distance
	    // used on a tie; e.g. (3,4) and (3,8) give ken 3, the only value that leads to a
	    // candidate.
	    Point ap = your_list.elementAt(0);
	    Point bp = your_list.elementAt(1);
	    
	    int tate = Math.abs(ap.y - bp.y);
	    int yoko = Math.abs(ap.x - bp.x);
	    int ken;
	    
	    if (tate < yoko)
	    {
	        ken = yoko - 1;
	    }
	    else
	    {
	        ken = tate - 1;
	    }

	    if (ken < 3) return;

	    
	    if (ken == 3)
	    {
	    	YourHen3ken( ap, bp);
	    }
	} // YourHen2
	

	// ================
	// Invade between two opponent stones three apart
	// ================
	private static void YourHen3ken(Point ap, Point bp)
	{
        // A centre point on the third line scores 18; one on the fourth line is moved to the third
        // by Locate4to3 and scores 20; centre points on other lines add nothing.
        Vector<Point> cp_list = getCenterLocate(ap, bp);

        for (int i = 0; i < cp_list.size(); i++)
        {
            Point cp = cp_list.elementAt(i);

            if (gbn.Nansen(cp) == 3)
            {
                Hyoka.addKoho( cp,18);   
            } else if (gbn.Nansen(cp) == 4)
            {
                Hyoka.addKoho( Locate4to3( cp),20);
            } 
        } // for
	} // YourHen3ken
	
	// ================
	// Two own stones on the side
	// ================
    private static void MyHen2(Vector<Point> my_list)
    {
        // Same gap rule as YourHen2, but only ken 4 acts, e.g. (3,4) and (3,9); a gap of 3 or less
        // returns without a candidate.
        Point ap = my_list.elementAt(0);
        Point bp = my_list.elementAt(1);

        int tate = Math.abs(ap.y - bp.y);
        int yoko = Math.abs(ap.x - bp.x);
        int ken;

        if (tate < yoko)
        {
            ken = yoko - 1;
        }
        else
        {
            ken = tate - 1;
        }

        if (ken < 3)
        {
            return;
        }
        else if (ken == 3)
        {
            return;
        } 
        else if (ken == 4)
        {
            MyHen4ken(ap, bp);
        }
    } // MyHen2
	
	
	
	// ================
	// A single nearby stone
	// ================
    private static void MyHen1(Vector<Point> my_list, Point bp)
    {
        // Scores the side point bp at 22 when Kankei2Point gives code 7 or 6 for the lone stone
        // against it; Hen1 uses this for a lone stone of either colour.
        Point ap = my_list.elementAt(0);
        int kk = Kankei.Kankei2Point(ap, bp);
        if (kk == 7 || kk == 6)
        {
            Hyoka.addKoho( bp,22);
        } // if

    } // MyHen1
	
	
    	
    // ================
	// Points between two stones four apart
	// ================
	private static void MyHen4ken(Point ap, Point bp)
	{
	    // wisi is the colour opposite the stone at ap; a candidate scores 27 instead of 20 when
	    // countInsideOKeima finds any stone of that colour around it.
	    int isi = gbn.getStatus(ap);
	    int wisi = isi ^ 0x03;

	    int ap_sen = gbn.Nansen(ap);
	    int bp_sen = gbn.Nansen(bp);

	    Vector<Point> cp_list = getCenterLocate( ap, bp);

	    Locate lc_ap = gbn.getLocateInfo( ap);
	    Locate lc_bp = gbn.getLocateInfo( bp);

	    int count_ap = lc_ap.countInsideKeima(isi);
	    int count_bp = lc_bp.countInsideKeima(isi);

	    // the stone with fewer friends nearby, if they differ
	    Point np = new Point(0,0);

	    if (count_ap != count_bp)
	    {
	    	
	        if (count_ap < count_bp)
	        {
	            np = ap;
	        }
	        else
	        {
	            np = bp;
	        } // if
	        

	    } // if
	    // With np set, centre points whose relation code to np exceeds 4 are skipped; with equal
	    // counts np stays (0,0) and every centre point is kept.
	    for (int i = 0; i < cp_list.size(); i++)
	    {
	        Point cp = cp_list.elementAt(i);
	        int kk;
	        if (np.x > 0)
	        {
	            kk = Kankei.Kankei2Point( np, cp);
	            if (kk > 4) continue;
	        } // if
	        
	        // When both stones are on the third line the candidate is the centre point shifted by
	        // getUpLocate; e.g. on 13x13 stones (3,4) and (3,9) give centres (3,6) and (3,7),
	        // which are scored at (4,6) and (4,7).
	        if (ap_sen == 3 && bp_sen == 3)
	        {
	        	
	            Point dp = getUpLocate( cp);

	            Locate lt = gbn.getLocateInfo( dp);
	            int pt = 20;

	            if (lt.countInsideOKeima(wisi) > 0)
	            {
	                pt = 27;
	            } // if
	            Hyoka.addKoho( dp,pt);
	        }
	        else
            {
                Locate lt = gbn.getLocateInfo( cp);
                int pt = 20;

                if (lt.countInsideOKeima(wisi) > 0)
                {
                    pt = 27;
                } // if
                Hyoka.addKoho( cp,pt);
            	
            } // if
	    } // for i
	} // MyHen4ken

	// ================
	// Black and white stones two apart
	// ================
	private static void KuroSiro2ken(Point mp, Point yp)
	{
	    // Only a KK_OKEIMA relation between the two stones produces a candidate; any other
	    // relation at this gap adds nothing.
	    int kk = Kankei.Kankei2Point(mp, yp);

	    if (kk == KK_OKEIMA)
	    {
	        KuroSiroOkeima( mp, yp);
	    } // if
	    
	} // KuroSiro2ken

	
	// ================
	// Black and white stones in a large knight's move
	// ================
	private static void KuroSiroOOkeima(Point mp, Point yp)
	{
	    Point ap, bp;
	    
	    // ap is the stone on the fourth line
	    if (gbn.Nansen(mp) == 4)
	    {
	        ap = mp;
	        bp = yp;
	    } else
	    {
	        ap = yp;
	        bp = mp;
	        
	    } // if
	    
	    
	    Point[] lc = Kankei.BetweenKeima1( ap, bp);
    	Point[] lc2 = Kankei.BetweenKeima2( ap, bp);
	    
	    int isi = gbn.getStatus( ap);
	    int wisi = isi ^ 0x03;
	    
	    Point sb = lc2[1];
	    Point s = lc[3];
	    Point km = lc[5];
	    if (isi == my_isi)
	    {	    	
	        Hyoka.addKoho( km,18);
	    } 
	    else
	    {
	        int[] Rsu = gbn.CheckRound( sb);
	        if (Rsu[wisi] > 0)
	        {
	            Hyoka.addKoho( km,16);
	        } else
	        {
	            Hyoka.addKoho( sb,18);
	        }
	    } // if
	} // KuroSiroOOkeima
	
	
		
	// ================
	// Black and white stones in a knight's move
	// ================
	private static void KuroSiroOkeima(Point mp, Point yp)
	{
		

	    int my_sen = gbn.Nansen(mp);
	    int your_sen = gbn.Nansen(yp);

	    if (my_sen >= 5 || your_sen >= 5)
	    {
	        return;
	    } // if
	    
	    Point ap, bp;

	    // ap is the stone on the fourth line
	    if (gbn.Nansen(mp) == 4)
	    {
	        ap = mp;
	        bp = yp;
	    } else
	    {
	        ap = yp;
	        bp = mp;
	        
	    }
	    Point[] lc = Kankei.BetweenKeima1( ap, bp);
	    Point[] lc2 = Kankei.BetweenKeima2( ap, bp);
	    
	    Point ks;
	    
	    int isi = gbn.getStatus( ap);
	    int wisi = isi ^ 0x03;
	    
	    Point sb = lc2[1];

		ks = lc[3];

	    

	    // Slot 3 must be empty even in the branch that ends up scoring sb instead.
	    if (gbn.getStatus( ks) != KUU) return;

	    if (isi == my_isi)
	    {
	        Hyoka.addKoho( ks,18);
	        
	    } else
	    {
	        int[] Rsu = gbn.CheckRound( sb);
	        if (Rsu[wisi] > 0)
	        {
	            Hyoka.addKoho( ks,18);
	        } else
	        {
	            Hyoka.addKoho( sb,18);
	        }
	    } // if
		
	} // KuroSiroOkeima
	
	
	
	
	// ================
	// Black and white stones three apart
	// ================
	private static void KuroSiro3ken(Point mp, Point yp)
	{
		int tate = Math.abs( mp.y - yp.y);
	    int yoko = Math.abs( mp.x - yp.x);
	    Point bp = new Point( mp.x, mp.y);
	    
	    if (tate < yoko)
	    {
	        if (mp.x < yp.x)
	        {
	            bp.x += 2;
	        } else
	        {
	            bp.x -= 2;
	        }
	    }else
	    {
	        if (mp.y < yp.y)
	        {
	            bp.y +=2;
	        } else
	        {
	            bp.y -=2;
	        }
	    } // if
	    
	    bp = Locate4to3( bp);
	    
	    Hyoka.addKoho( bp,16);
	} // KuroSiro3ken
	
	
	
	
	// ================
	// Black and white stones six apart
	// ================
	private static void KuroSiro6ken(Point mp, Point yp)
	{
		// Same walk as KuroSiro3ken with a step of 4 and a score of 20; e.g. mp (3,2) and yp
		// (3,9), a gap of 6, give (3,6).
		int tate = Math.abs( mp.y - yp.y);
	    int yoko = Math.abs( mp.x - yp.x);
	    Point bp = new Point( mp.x, mp.y);
	    
	    if (tate < yoko)
	    {
	        if (mp.x < yp.x)
	        {
	            bp.x += 4;
	        } else
	        {
	            bp.x -= 4;
	        }
	    } else
	    {
	        if (mp.y < yp.y)
	        {
	            bp.y += 4;
	        } else
	        {
	            bp.y -= 4;
	        }
	    } // if
	    bp = Locate4to3( bp);
	    
	    Hyoka.addKoho( bp,20);
	} // KuroSiro6ken
	
	
	
	// ================
	// Black and white stones five apart
	// ================
	private static void KuroSiro5ken(Point mp, Point yp)
	{
		// Step of 3 and score 20; e.g. mp (3,2) and yp (3,8), a gap of 5, give (3,5).
		int tate = Math.abs( mp.y - yp.y);
	    int yoko = Math.abs( mp.x - yp.x);
	    Point bp = new Point( mp.x, mp.y);

	    if (tate < yoko)
	    {
	        if (mp.x < yp.x)
	        {
	            bp.x += 3;
	        } else
	        {
	            bp.x -= 3;
	        }
	    } else
	    {
	        if (mp.y < yp.y)
	        {
	            bp.y += 3;
	        } else
	        {
	            bp.y -= 3;
	        }
	    } // if
	    
	    bp = Locate4to3( bp);
	    
	    Hyoka.addKoho( bp,20);
	} // KuroSiro5ken
	
	
	
	// ================
	// Black and white stones four apart
	// ================
	private static void KuroSiro4ken(Point mp, Point yp)
	{
		// Also steps 3, like KuroSiro5ken, and scores 20; e.g. mp (4,3) and yp (9,3), a gap of 4,
		// give (7,3) before any line-4 adjustment.
		int tate = Math.abs( mp.y - yp.y);
	    int yoko = Math.abs( mp.x - yp.x);
	    Point bp = new Point( mp.x, mp.y);

	    if (tate < yoko)
	    {
	        if (mp.x < yp.x)
	        {
	            bp.x += 3;
	        } else
	        {
	            bp.x -= 3;
	        }
	    } else
	    {
	        if (mp.y < yp.y)
	        {
	            bp.y += 3;
	        } else
	        {
	            bp.y -= 3;
	        }
	    } // if
	    bp = Locate4to3( bp);
	    
	    Hyoka.addKoho( bp,20);
	} // KuroSiro4ken
	
	
	
	// ================
	// Move a fourth-line point to the third line
	// ================
	private static Point Locate4to3(Point ap)
	{
		Point bp;
		
		int xy4 = gbn.getBanSize() - 3;
		bp = new Point(ap.x, ap.y);
		if (gbn.Nansen(bp) == 4)
		{
			if (bp.x == 4)
		    {
		        bp.x--;
		    }else
		    {
		        if (bp.y == 4)
		        {
		            bp.y--;
		        }else
		        {
		            if (bp.x == xy4)
		            {
		                bp.x++;
		            }else
		            {
		                if (bp.y == xy4)
		                {
		                    bp.y++;
		                } // if
		            } // if
		        }// if
		    } // if
			
		} // if
		
		return bp;
	} // Locate4to3

	// ================
	// Number of points between two points
	// ================
	private static int Nanken(Point ap, Point bp)
	{
	    // Returns the distance along the longer axis minus one, using the vertical one on a tie;
	    // e.g. (3,4) and (3,9) give 4, neighbouring points give 0 and equal points give -1.
	    int tate = Math.abs(ap.y - bp.y);
	    int yoko = Math.abs(ap.x - bp.x);
	    int ken;
	    
	    if (tate < yoko)
	    {
	        ken = Math.abs( ap.x - bp.x);
	    } else
	    {
	        ken = Math.abs( ap.y - bp.y);
	    } // if
	    ken = (ken - 1);
	    
	    return ken;
	} // Nanken
	
	// ================
	// Points in the middle between two points
	// ================
	private static Vector<Point> getCenterLocate(Point ap, Point bp)

	{
		// Returns an empty list when the off-axis difference exceeds 1. Offsets from ken / 2 up to
		// ken / 2 rounded up are counted from the smaller coordinate, giving one point for an even
		// distance and two for an odd one; e.g. (3,4) and (3,8) give (3,6), while (3,4) and (3,9)
		// give (3,6) and (3,7).
		Vector<Point> cp_list = new Vector<Point>();
		
	    int tate = Math.abs(ap.y - bp.y);
	    int yoko = Math.abs(ap.x - bp.x);
	    int ken;
	    
	    if (tate < yoko)
	    {
	        if (tate > 1) return cp_list;
	        
	        ken = Math.abs(ap.x - bp.x);
	        int sc = ken / 2;
	        int ec = ken / 2;
	        if ((ken % 2) == 1)
	        {
	            ec++; // round up for an odd distance
	        } // if
	        for (int c = sc; c <= ec; c++)
	        {
	        	int x, y;
	        	y = ap.y;
	        	if (ap.x < bp.x)
	        	{
	        		x = ap.x + c;
	        	} else
	        	{
	        		x = bp.x + c;
	        	} // if
	        	
	        	Point c1 = new Point(x, y);
	        	cp_list.add( c1);
	        	if (ap.y != bp.y)
	            {
	            	y = bp.y;
	                Point c2 = new Point(x, y);
	                cp_list.add( c2);
	            } // if
	        } // for
	    }else
	    {
	        if (yoko > 1) return cp_list;
	        
	        ken = Math.abs(ap.y - bp.y);
	        int sc = ken / 2;
	        int ec = ken / 2;
	        if ((ken % 2) == 1)
	        {
	            ec++; // round up for an odd distance
	        } // if
	        for (int c = sc; c <= ec; c++)
	        {
	        	int x, y;
	        	x = ap.x;
	        	if (ap.y < bp.y)
	        	{
	        		y = ap.y + c;
	        	} else
	        	{
	        		y = bp.y + c;
	        	} // if
	        	
	        	Point c1 = new Point(x, y);
	        	cp_list.add( c1);
	        	// Each centre point is repeated on bp's line when the off-axis coordinates differ
	        	// by one; e.g. (3,4) and (4,8) give (3,6) and (4,6).
	        	if (ap.x != bp.x)
	            {
	            	x = bp.x;
	                Point c2 = new Point(x, y);
	                cp_list.add( c2);
	            } // if
	        } // for
        
	    } // if
	    ken--;
	    
	    return cp_list;

	} // getCenterLocate

	// ================
	// The point one line further from the nearest edge
	// ================
	private static Point getUpLocate(Point ap)

	{
		// Tests x <= 4, then x >= ban_size - 3, then the same for y, and shifts one step toward
		// the middle on the first test that matches; e.g. on 13x13 (3,7) gives (4,7), (11,7) gives
		// (10,7), (7,3) gives (7,4), and (4,2) gives (5,2) because x is tested first. A point
		// matching no test comes back as (0,0).
		int ban_side = gbn.getBanSize();
		
	    Point cp = new Point(0, 0);
	    
	    if (ap.x <= 4)
	    {
	        cp.x = ap.x + 1;
	        cp.y = ap.y;
	    }else
	    {
	        if (ap.x >= (ban_side - 3))
	        {
	            cp.x = ap.x - 1;
	            cp.y = ap.y;
	        }else
	        {
	        	if ( ap.y <= 4 )
	            {
	                cp.x = ap.x;
	                cp.y = ap.y + 1;
	            } else
	            {
	                if (ap.y >= (ban_side - 3))
	                {
	                    cp.x = ap.x;
	                    cp.y = ap.y - 1;
	                } // if
	            } // if
	            
	        } // if
	        
	    } // if

	    return cp;
	    
	} // getUpLocate




} // Fuseki
