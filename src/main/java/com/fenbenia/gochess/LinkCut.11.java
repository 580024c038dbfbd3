/*
 * Scores candidate board points around a twelve-point pattern, lc, built by Kankei.BetweenKen from
 * two points, with indexes read as four rows of three (0-2, 3-5, 6-8, 9-11). LinkCut2kenHen
 * orients lc, reads each point's status into sts and dispatches on which indexes hold the color
 * wisi; LinkCut2ken02 and its B and atari variants use the same index roles. Scores mostly come
 * from trying a short sequence with TamesiUtu, reading Hyoka1, then undoing it with the same
 * number of TamesiModosu calls, so those calls must stay balanced before the next evaluation. All
 * routines share the static gbn, h_gbn and my_isi.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

public class LinkCut extends  Tamesu {
    /**
     * wisi is one color and isi = wisi^3 the other, so 1 maps to 2 and 2 to 1. The method uses
     * whichever end of the pattern has no wisi on both of its flanks, then picks the atari
     * variant, the B variant or a direct HyokaBWadd by looking at the points h1 and nb.
     */
    private static void LinkCut2ken02(Point[] lc,int[] sts,int wisi) {
        //２間の片側が両方とも自石で挟まれていれば何もしない

        Point mp,ap,tg,kr,at;
        if( (sts[0] == wisi && sts[2] == wisi) ||
                (sts[9] == wisi && sts[11] == wisi) )
        {
            return;
        }

        // When neither flank of lc[1] holds wisi, the lc[10] end is used with its gap lc[7] first.
        // Otherwise the lc[1] end is used with lc[4] first. kr and at are taken on the side of the
        // wisi flank.
        if( sts[0] != wisi && sts[2] != wisi ) {
            //3_7
            mp = lc[10];
            ap = lc[7];
            tg = lc[4];
            if( sts[9] == wisi ) {
                kr = lc[6];
                at = lc[3];
            } else {
                kr = lc[8];
                at = lc[5];
            }
        } else {
            //1_4
            mp = lc[1];
            ap = lc[4];
            tg = lc[7];
            if( sts[0] == wisi ) {
                kr = lc[3];
                at = lc[6];
            } else {
                kr = lc[5];
                at = lc[8];
            }
        }

        Ren r1;
        r1 = gbn.getRen(mp);
        // A Ren at mp with exactly two RoundKuuSu is handed to the atari variant. That variant
        // picks its end with the same sts[0]/sts[2] test, so it works on the same mp.
        if(r1.getRoundKuuSu() == 2 ) {
            LinkCut2ken02atari(lc,sts,wisi);
            return;
        }

        //探知チェック
        int isi = wisi^3;

        // If an isi status at either h1 or nb makes the method return, the later wisi checks at
        // these points can only see wisi or empty.
        Point h1 = Basic.GetOverSide(ap,kr);
        if(gbn.getStatus(h1)==isi)return;

        Point nb = Basic.GetOverSide(tg,at);
        if(gbn.getStatus(nb)==isi)return;

        if( gbn.getStatus(h1)==wisi ) {
            return;
        }

        if( gbn.getStatus(nb)==wisi ) {
            LinkCut2ken02B(lc,sts,wisi);
            return;
        }

        //内側のケイマの位置にある石の数が２以上かのチェック
        Locate lt = gbn.getLocateInfo(ap);
        // This is reached only when h1 and nb are both empty; ap is then scored only if
        // countInsideOKeima finds at least two wisi.
        if(lt.countInsideOKeima(wisi)>=2) {
            HyokaBWadd(ap);
        }
        return;
    }

    private static void LinkCut2ken02B(Point[] lc,int[] sts,int wisi) {

        Point mp,ap,tg,kr,at;
        // This repeats the caller's end and side choice, so mp, ap, tg, kr and at name the same
        // points that LinkCut2ken02 tested.
        if( sts[0] != wisi && sts[2] != wisi ) {
            //3_7
            mp = lc[10];
            ap = lc[7];
            tg = lc[4];
            if( sts[9] == wisi ) {
                kr = lc[6];
                at = lc[3];
            } else {
                kr = lc[8];
                at = lc[5];
            }
        } else {
            //1_4
            mp = lc[1];
            ap = lc[4];
            tg = lc[7];
            if( sts[0] == wisi ) {
                kr = lc[3];
                at = lc[6];
            } else {
                kr = lc[5];
                at = lc[8];
            }
        }

        Point h1 = Basic.GetOverSide(ap,kr);
        Point h2 = Basic.GetOverSide(tg,at);
        Point o1 = Basic.GetOverSide(kr,ap);
        Point o2 = Basic.GetOverSide(at,tg);

        // Both trial sequences below play at o1, so the method does nothing unless o1 is empty.
        if(gbn.getStatus(o1) != 0 ) {
            return;
        }

        int isi = wisi^3;
        int pt1;

        // First sequence: isi at kr, wisi at h1, isi at at, scored for isi. The three TamesiModosu
        // calls undo exactly these three moves before the second sequence starts.
        TamesiUtu(isi,kr);
        TamesiUtu(wisi,h1);
        TamesiUtu(isi,at);
        pt1 = Hyoka1(isi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();

        int pt2;

        // Second sequence of four moves, starting with wisi at ap and alternating colors, scored
        // for wisi; it needs four undo calls.
        TamesiUtu(wisi,ap);
        TamesiUtu(isi,o1);
        TamesiUtu(wisi,tg);
        TamesiUtu(isi,o2);
        pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();

        // The two sides' scores are summed. The candidate is kr when isi is my_isi and ap
        // otherwise.
        int pt = pt1 + pt2;
        if(isi==my_isi) {
            Hyoka.addKoho(kr,pt);
        } else {
            Hyoka.addKoho(ap,pt);
        }
    }


    private static void LinkCut2ken02atari(Point lc[],int sts[],int wisi) {

        Point mp,ap,yp,m3,os;
        // The end is chosen by the same flank test as in LinkCut2ken02. yp is the flank holding
        // wisi, m3 the opposite flank, and os the row point on the side away from yp.
        if( sts[0] == wisi || sts[2] == wisi ) {
            //1_4
            mp = lc[1];
            ap = lc[4];
            if( sts[0] == wisi ) {
                yp = lc[0];
                m3 = lc[2];
                os = lc[5];
            } else {
                yp = lc[2];
                m3 = lc[0];
                os = lc[3];
            }
        } else {
            //3_7
            mp = lc[10];
            ap = lc[7];
            if( sts[9] == wisi ) {
                yp = lc[9];
                m3 = lc[11];
                os = lc[8];
            } else {
                yp = lc[11];
                m3 = lc[9];
                os = lc[6];
            }
        }

        int a1;
        // Returns when Nansen of mp is 1, when m3 is occupied, or when the Ren at yp has only one
        // RoundKuuSu. Each of these would spoil the sequence below.
        a1 = gbn.Nansen(mp);
        if( a1 == 1 ) {
            return;
        }

        if( gbn.getStatus(m3) != 0 ) {
            return;
        }

        Ren r_yp = gbn.getRen(yp);
        if(r_yp.getRoundKuuSu() == 1 ) {
            return;
        }

        int isi = wisi^3;
        int pt1,pt2;
        // pt2 scores wisi after ap, m3 and os are played; pt1 scores isi playing ap directly.
        // Their sum is always added at ap.
        TamesiUtu(wisi,ap);
        TamesiUtu(isi,m3);
        TamesiUtu(wisi,os);
        pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();
        pt1 = UtuHyoka1(isi,ap);

        int pt = pt1+pt2;
        Hyoka.addKoho(ap,pt);

    }

    private static void LinkCut2kenHen(Point ap,Point bp) {
        // Only lc's Point objects are changed by the swap below, by assigning their fields. Rows
        // 0-2 and 9-11 end up holding the same coordinates, and rows 3-5 and 6-8 trade places.
        Point[] lc = Kankei.BetweenKen(ap,bp);
        int i;
        //0～2に9～11を写し、3～5と6～8を入れ替える
        if( gbn.getStatus(lc[1]) == 3 ) {
            for( i=0;i<=2;i++ ) {
                lc[i].x = lc[i+9].x; lc[i].y = lc[i+9].y;
                int x=lc[i+3].x,y=lc[i+3].y;
                lc[i+3].x=lc[i+6].x; lc[i+3].y=lc[i+6].y;
                lc[i+6].x=x;          lc[i+6].y=y;
            }
        }

        // After any swap, isi is the status of lc[1]. For example, if lc[1] held 2, then wisi is
        // 1.
        int isi = gbn.getStatus(lc[1]);
        int wisi = isi^3;

        // Only indexes 0-8 are filled here; sts[9] to sts[11] stay 0.
        int[] sts = new int[12];
        for( i=0;i<9;i++ ) {
            sts[i] = gbn.getStatus(lc[i]);
        }
        // Checks run in order: wisi at the near gap lc[4], then at the far gap lc[7], then on row
        // 3-5, row 0-2 and row 6-8. The first match wins.
        if( sts[4]==wisi ) {
            LinkCut2kenHen4(lc,sts,wisi);
        } else if( sts[7] == wisi ) {
            return;
        } else {
            if( (sts[3]==wisi || sts[5]==wisi) ) {
                LinkCut2kenHen35(lc,sts,wisi);
                return;
            } else if(sts[0] == wisi || sts[2] == wisi) {
                // Unlike the neighbouring branches, this one has no return, so after
                // LinkCut2kenHen02 the checks below still run and may add more candidates.
                LinkCut2kenHen02(lc,sts,wisi);
            } else if(sts[6] == wisi || sts[8] == wisi) {
                LinkCut2kenHen68(lc,sts,wisi);
                return;
            }

            if( gbn.getStatus(lc[0]) == 3 || gbn.getStatus(lc[2]) == 3 ) {
                return;
            }

            // lc2 holds six points derived from the two pattern ends. Only sts2[2] and sts2[3]
            // matter: if both hold wisi, lc[4] is scored; if neither does, nothing happens; if
            // exactly one does, the case goes on.
            Point[] lc2 = Kankei.BetweenKen2(lc[1],lc[10]);
            int[] sts2 = new int[6];
            for(i=0;i<6;i++) {
                sts2[i] = gbn.getStatus(lc2[i]);
            }

            if( sts2[2]==wisi && sts2[3]==wisi ) {
                HyokaBWadd_a(lc[4]);
                return;
            } else if(sts2[2]!=wisi && sts2[3]!=wisi ) {
                return;
            }

            //どちらか一方だけが自石
            LinkCut2kenHen2_23(lc,lc2,sts2,wisi);

        }
    }

    private static void LinkCut2kenHen2_23(Point[] lc,Point[]lc2,int[]sts2,int wisi) {
        Point mp,ks,os,k1,k2,k3,s1,s2,s3,s4;
        Point tk,yp;

        // The side is chosen by which of sts2[2] and sts2[3] holds wisi. ks, k1 and s3 lie on that
        // side, while os, s2 and yp are mirrored to match.
        tk=lc[4];
        if( sts2[2] == wisi ) {
            //0
            os = lc[5];
            ks = lc[3];
            k1 = lc[0];
            yp = lc2[2];
            s2 = lc[8];
            s3 = lc[2];
        } else {
            //1
            os = lc[3];
            ks = lc[5];
            k1 = lc[2];
            yp = lc2[3];
            s2 = lc[6];
            s3 = lc[0];
        }
        mp = lc[1];

        // The guard chain exits unless k1 and s2 are empty, s3 and s1 are not wisi, Nansen of yp
        // is not 1, and neither k2 nor k3 is isi.
        if( gbn.getStatus(k1)!=0 )
        {
            return;
        }
        if( gbn.getStatus(s2)!=0 ) {
            return;
        }

        if( gbn.getStatus(s3)==wisi) {
            return;
        }

        s1 = Basic.GetOverSide(lc[4],lc[1]);
        if( gbn.getStatus(s1)==wisi ) {
            return;
        }

        if( gbn.Nansen(yp)==1 ) {
            return;
        }

        k2 = Basic.GetOverSide(lc[1],k1);
        int isi = wisi^3;
        if( gbn.getStatus(k2)==isi ) {
            return;
        }

        k3 = Basic.GetOverSide(lc[1],ks);
        if( gbn.getStatus(k3)==isi ) {
            return;
        }

        // Row 6-8 is marked with setYoseNotSelect once every guard has passed, before any score is
        // computed.
        Yoyaku.setYoseNotSelect(lc[6]);
        Yoyaku.setYoseNotSelect(lc[7]);
        Yoyaku.setYoseNotSelect(lc[8]);

        // When s3 holds isi and the first element of CheckTateYoko(s2) is 3, the score is ks for
        // isi plus s2 for wisi, capped at 11. For example, 8 + 6 = 14 becomes 11.
        if( gbn.getStatus(s3)==isi && gbn.getStatus(s2)==0 ) {
            int[] ts2 = gbn.CheckTateYoko(s2);
            if( ts2[0]==3 ) {

                int pt1,pt2;

                pt1 = UtuHyoka1(isi,ks);
                pt2 = UtuHyoka1(wisi,s2);
                int pt = pt1+pt2;
                if( pt>11) pt=11;
                if(isi == my_isi) {
                    Hyoka.addKoho(ks,pt);
                } else {
                    Hyoka.addKoho(s2,pt);
                }
                return;
            }
        }

        //14点固定
        s4 = Basic.GetOverSide(mp,s3);
        // s4 lies beyond s3 as seen from mp. With s3 empty and s4 holding isi, ks gets the fixed
        // score of 14 whichever color my_isi is.
        if( gbn.getStatus(s3)==0 && gbn.getStatus(s4)==isi ) {
            if( isi == my_isi ) {
                Hyoka.addKoho(ks,14);
            } else {
                Hyoka.addKoho(ks,14);
            }
            return;
        }

        int pt1,pt2,pt;
        pt1 = UtuHyoka1( isi, ks );

        // Trial: wisi at tk, isi at os, wisi at ks, scored for wisi. It is undone with three calls
        // before pt is formed.
        TamesiUtu(wisi,tk);
        TamesiUtu(isi,os);
        TamesiUtu(wisi,ks);
        pt2 = Hyoka1(wisi);
        TamesiModosu();
        TamesiModosu();
        TamesiModosu();

        pt = pt1+pt2;
        // The sum is capped at 18. When isi is my_isi, the candidate is tk if k2 holds wisi and ks
        // otherwise; when it is not, tk is always used.
        if( pt>18) pt=18;

        if( isi == my_isi ) {
            if( gbn.getStatus(k2)== wisi ) {
                Hyoka.addKoho(tk,pt);
            } else {
                Hyoka.addKoho(ks,pt);
            }
        } else {
            Hyoka.addKoho(tk,pt);
        }
    }

    private static void LinkCut2kenHen4(Point[] lc,int[] sts,int wisi) {

        int isi = wisi^3;
        // Runs only when lc[4] holds wisi. Row 3-5 is tested first, then row 0-2, then row 6-8,
        // and C covers the case where none of them has wisi. Within row 0-2, E is chosen when the
        // wisi corner has isi directly below it on row 3-5.
        if( sts[3] == wisi || sts[5] == wisi ) {
            LinkCut2kenHen4A(lc,sts,wisi);
        } else if( sts[0] == wisi || sts[2] == wisi ) {
            if( (sts[0] == wisi && sts[3] == isi) || (sts[2]==wisi && sts[5]==isi) ) {
                LinkCut2kenHen4E(lc,sts,wisi);
            } else {
                LinkCut2kenHen4B(lc,sts,wisi);
            }
        } else if( sts[6] == wisi || sts[8] == wisi ) {
            LinkCut2kenHen4D(lc,sts,wisi);
        } else {
            LinkCut2kenHen4C(lc,wisi);
        }
    }

    private static void LinkCut2kenHen4A(Point lc[],int sts[],int wisi) {

        Point mp,os,kr,k1,t1,t2,t3;
        mp = lc[1];
        // kr is the corner of row 0-2 opposite the wisi point on row 3-5, and os is the row 3-5
        // point below kr. kr must be empty, and t1, beyond kr from lc[1], must not hold wisi.
        if( sts[3] == wisi ) {
            os = lc[5];
            kr = lc[2];
        } else {
            os = lc[3];
            kr = lc[0];
        }

        if( gbn.getStatus(kr) != 0 ) {
            return;
        }

        t1 = Basic.GetOverSide(lc[1],kr);
        if( gbn.getStatus(t1) == wisi ) {
            return;
        }

        if( gbn.Nansen(os) != 1 ) {
            k1 = Basic.GetOverSide(os,kr);
            if( gbn.getStatus(k1) == wisi ) {
                return;
            }

            t2 = Basic.GetOverSide(lc[4],kr);
            if( gbn.getStatus(k1) == wisi ) {
                return;
            }

            int isi = wisi^3;

            // This branch scores only when no Ren of lc[1] or lc[4] has a single RoundKuuSu and at
            // least one of them has more than two. If mp's Ren also has more than two, os is
            // scored with a cap of 18. Otherwise either the kr/s1 pair is scored or os is scored.
            if( gbn.Nansen(t1) == 1 ) {
                Ren r1 = gbn.getRen(lc[1]);
                Ren r2 = gbn.getRen(lc[4]);
                if( r1.getRoundKuuSu()>2 || r2.getRoundKuuSu()>2 ) {
                    if( r1.getRoundKuuSu()!=1 && r2.getRoundKuuSu()!=1 ) {
                        Ren r3 = gbn.getRen(mp);
                        if(r3.getRoundKuuSu() >2 ) {
                            int pt1,pt2;
                            pt1 = UtuHyoka1(isi,os);
                            Point sp = os;
                            // Wisi's reply point moves from os to kr when the first element of
                            // CheckKsm(kr) is 3.
                            if( gbn.CheckKsm(kr)[0]==3) {
                                sp = kr;
                            }
                            pt2 = UtuHyoka1(wisi,sp);
                            int pt = pt1+pt2;
                            if( pt> 18) pt=18;
                            if(isi == my_isi) {
                                Hyoka.addKoho(os,pt);
                            } else {
                                Hyoka.addKoho(sp,pt);
                            }
                        } else {
                            Point s1 = Basic.GetOverSide(lc[4],lc[1]);
                            if( gbn.getStatus(s1)==0 && gbn.CheckTateYoko(s1)[0] == 2
                                    && gbn.CheckTateYoko(k1)[0] == 4 ) {
                                int pt1 = UtuHyoka1a(isi,kr);
                                int pt2 = UtuHyoka1a(wisi,s1);
                                int pt = pt1+pt2;
                                if(isi == my_isi) {
                                    Hyoka.addKoho(kr,pt);
                                } else {
                                    Hyoka.addKoho(s1,pt);
                                }
                            } else {
                                HyokaBWadd_a(os);
                                return;
                            }
                        }
                    }
                }
            } else if( gbn.getStatus(k1) == isi ) {
                HyokaBWadd_a(os);
                return;
            } else if (gbn.getStatus(t1) == isi) {

                int pt_a,pt_b;
                Gun g1 = gbn.getGun(lc[4]);
                int MeSu1 = g1.getMeSu();
                int MeSu2;

                //打った後に眼が減るなら先手
                boolean sente = false;
                // MeSu1 is read from gbn before the trial, and MeSu2 from h_gbn while isi's move
                // at os is still in place. Sente is set only when the count drops from exactly 4.
                TamesiUtu(isi,os);
                pt_b = Hyoka1(isi);
                if( MeSu1 == 4 ) {
                    g1 = h_gbn.getGun(lc[4]);
                    MeSu2 = g1.getMeSu();
                    if( MeSu2 < 4 ) {
                        sente = true;
                    }
                }

                TamesiModosu();
                pt_a = UtuHyoka1(wisi,os);
                int pt = pt_a + pt_b;
                if(sente == true ) {
                    // Integer math: a sum of 9 becomes 13 when sente.
                    pt = pt*3/2;
                }

                Hyoka.addKoho(os,pt);

            } else {
                // Returns if t3 holds isi or t2 holds wisi. Otherwise kr or os is scored from
                // HyokaBW(os), or HyokaBWadd(kr) is used when mp's Ren has two RoundKuuSu and
                // CheckTateYoko(kr)[0] is 3.
                t3 = Basic.GetOverSide(lc[4],os);
                if( gbn.getStatus(t3)==isi ) {
                    return;
                }
                t2 = Basic.GetOverSide(kr,t1);
                if( gbn.getStatus(t2)==wisi ) {
                    return;
                }

                Ren r_mp = gbn.getRen(mp);
                int[] Tsu = gbn.CheckTateYoko(kr);

                if( r_mp.getRoundKuuSu() == 2 && Tsu[0] == 3 ) {
                    //相手ダメを作ってしまう
                    HyokaBWadd(kr);
                } else {
                    //相手の打ち込み
                    int pt = HyokaBW(os);

                    if(wisi == my_isi) {
                        if( Tsu[0]==3) {
                            Hyoka.addKoho(kr,pt);
                        } else  {
                            Hyoka.addKoho(os,pt);
                        }
                    } else {

                        // When wisi is not my_isi, the point is chosen in this order: os if t1 has
                        // any isi around it, kr for a two-stone Ren with three RoundKuuSu, kr if
                        // t1 has wisi in line, and t1 otherwise.
                        int[] Rsu = gbn.CheckRound(t1);
                        if( Rsu[isi]>0 ) {
                            Hyoka.addKoho(os,pt);
                        } else if( r_mp.getIsiSu() == 2 && r_mp.getRoundKuuSu()==3 ) {
                            Hyoka.addKoho(kr,pt);
                        } else {
                            int[] TYsu = gbn.CheckTateYoko(t1);
                            if( TYsu[wisi] > 0 ) {
                                Hyoka.addKoho(kr,pt);
                            } else {

                                Hyoka.addKoho(t1,pt);
                            }
                        }
                    }
                }
            }
        }
    }

    private static void LinkCut2kenHen4B(Point lc[],int sts[],int wisi) {
        Point hn,dp,mp,t1,yp,h1,h3,n1,n2,sp;
        int isi = wisi^3;
        mp = lc[1];
        // yp is the wisi corner of row 0-2 and hn the opposite corner. dp is the row 3-5 point
        // under hn, and t1 is the one under yp.
        if(sts[0]==wisi){
            //1
            yp = lc[0];
            dp = lc[5];
            hn = lc[2];
            t1 = lc[3];
        } else {
            //2
            yp = lc[2];
            dp = lc[3];
            hn = lc[0];
            t1 = lc[5];
        }

        if( gbn.getStatus(hn) == isi ) {
            return;
        } else if( gbn.Nansen(dp) == 1 ) {
            return;
        }
        Ren r_mp;
        r_mp = gbn.getRen(mp);
        if( r_mp.getRoundKuuSu() == 1 ) {
            return;
        }

        if( gbn.getStatus(hn) == isi ) {
            HyokaBWadd_a(dp);
            return;
        } else {
            h1 = Basic.GetOverSide(mp,hn);
            if( gbn.getStatus(h1) == 3 ) {
                return;
            }

            Gun g1 = gbn.getGun(lc[1]);
            int MeSu = g1.getMeSu();
            n1 = Basic.GetOverSide(dp,hn);
            n2 = Basic.GetOverSide(lc[4],lc[1]);


            // The method returns after this block whether or not a score was added. If isi can
            // play t1 according to getUtuTrr, nothing is scored.
            if( gbn.getStatus(h1) == wisi && gbn.getStatus(n2) == isi ) {
                if( !gbn.getUtuTrr(isi,t1)) {
                    int pt;
                    int pt1,pt2;
                    TamesiUtu(isi,dp);
                    pt1 = Hyoka1(isi);
                    TamesiModosu();
                    sp = dp;
                    // Wisi's reply sp defaults to dp. It becomes t1 when the Ren at yp has one
                    // RoundKuuSu, or the mp Ren's getSichoLocate point when its getSichoTrr is
                    // true.
                    Ren r3 = gbn.getRen(yp);
                    if( r3.getRoundKuuSu() == 1 ) {
                        sp = t1;
                    } else {
                        Ren r2 = gbn.getRen(mp);
                        if( r2.getSichoTrr() ) {
                            sp = r2.getSichoLocate();
                        }
                    }
                    TamesiUtu(wisi,sp);
                    pt2 = Hyoka1(wisi);
                    TamesiModosu();
                    pt = pt1+pt2;
                    if(isi == my_isi) {
                        Hyoka.addKoho(dp,pt);
                    } else {
                        Hyoka.addKoho(sp,pt);
                    }
                } else {
                    //相手にノビられて切られ
                    return;
                }
                return;
            }

            h3 = Basic.GetOverSide(lc[4],hn);

            if( gbn.getStatus(h3) == wisi ) {
                if( gbn.getStatus(h1) == 0 ) {
                    if( gbn.getStatus(n2) == isi ) {
                        int pt1,pt2;
                        // Three-move trial: isi at dp, wisi at t1, isi at h1. When isi is my_isi,
                        // the same three points are handed to Yoyaku.add in that order.
                        TamesiUtu(isi,dp);
                        TamesiUtu(wisi,t1);
                        TamesiUtu(isi,h1);
                        pt1 = Hyoka1(isi);
                        TamesiModosu();
                        TamesiModosu();
                        TamesiModosu();
                        pt2 = UtuHyoka1(wisi,dp);
                        int pt = pt1+pt2;
                        Hyoka.addKoho(dp,pt);

                        if( isi == my_isi ) {
                            Yoyaku.add(dp,t1,h1);
                        }
                        return;
                    }
                }
            }

            if( gbn.getStatus(n1) == wisi ) {
                return;
            }

            // The three empty branches let these cases fall through to the t1 check. Every other
            // case is scored on hn or dp here and returns.
            if( gbn.getStatus( h1 ) == isi ) {
            } else if( gbn.getStatus( n1 ) == isi && gbn.getStatus(h1) == 0 ) {
            } else if( gbn.getStatus( n2 ) == isi ) {
            } else {
                if( r_mp.getRoundKuuSu() == 2 ) {
                    if(gbn.CheckTateYoko(hn)[0] == 3 ) {
                        HyokaBWadd_a(hn);
                    }
                } else {
                    HyokaBWadd_a(dp);
                }
                return;
            }

            if( !gbn.getUtenai(isi,t1 ) && !gbn.getUtuTrr(isi,t1) ) {

                Point nzk,sm;
                nzk = Basic.GetOverSide(lc[4],t1);
                sm = gbn.getSumiLocate(nzk);
                // This is a special case that needs nzk empty, h1 holding isi, getSumiLocate(nzk)
                // equal to (2,2), and CheckTateYoko(nzk)[0] equal to 4. It also needs yp's group
                // to have 3-4 MeSu and 2-4 stones. Its score is that group's value, or mp's group
                // value when getDeath is true.
                if( gbn.getStatus(nzk)==0 && gbn.getStatus(h1)==isi && sm.x==2&&sm.y==2 ) {
                    int[] tzs = gbn.CheckTateYoko(nzk);
                    if( tzs[0]==4 ) {
                        Gun g2 = gbn.getGun(yp);
                        int isi_su = g2.getIsiSu();
                        int me_su = g2.getMeSu();
                        if( me_su>=3 &&me_su<=4 && isi_su >=2 && isi_su<=4 ) {
                            int pt = g2.getValue(gbn);

                            Gun g3 = gbn.getGun(mp);
                            if( g3.getDeath() ) {
                                pt = g3.getValue(gbn);
                            }
                            Hyoka.addKoho(nzk,pt);
                            if( isi == my_isi && !g3.getDeath() ) {
                                Yoyaku.add(nzk,t1,dp);
                            }
                            return;
                        }
                    }
                }



                int pt1;

                // gbn's group at lc[1] gave MeSu before the trial. MeSu1 and pt_sai1 are read from
                // h_gbn while isi's dp and wisi's t1 are still in place.
                TamesiUtu(isi,dp);
                TamesiUtu(wisi,t1);
                pt1 = Hyoka1(isi);

                Gun g2 = h_gbn.getGun(mp);
                int MeSu1 = g2.getMeSu();
                int pt_sai1 = g2.getValue(h_gbn);

                //dpの隣の別の相手の群の眼が少なければ加点
                Locate lt = h_gbn.getLocateInfo(dp);
                g2 = lt.getYourGunAnother(h_gbn,yp);

                if( g2 != null ) {
                    // pt1 gains 10 when another group next to dp, other than yp's, has at most 3
                    // MeSu in the trial position.
                    if( g2.getMeSu()<=3 ) {
                        pt1 += 10;
                    }
                }

                TamesiModosu();
                TamesiModosu();
                TamesiUtu(wisi,dp);
                int pt2 = Hyoka1(wisi);
                TamesiModosu();
                int pt = pt1+pt2;
                // A positive sum is scored at dp. Otherwise dp still gets a third of pt_sai1 when
                // MeSu1 exceeds MeSu; for example, 20 / 3 gives 6.
                if(pt>0) {
                    Hyoka.addKoho(dp,pt);
                } else {
                    if( MeSu1-MeSu > 0 ) {
                        pt = pt_sai1/3;
                        Hyoka.addKoho(dp,pt);
                    }
                }
            } else {
                HyokaBWadd_a(dp);
            }
        }

    }

    private static void LinkCut2kenHen4C(Point[] lc,int wisi) {

        // cp holds fresh copies of the nine points, so the mirroring below never changes lc.
        Point cp[] = new Point[9];
        int i;
        for(i=0;i<9;i++){
            cp[i]=new Point(lc[i].x,lc[i].y);
        }
        LinkCut2kenHen4C1(cp,wisi);


        //左右を反転して同じ判定をする
        for(i=0;i<3;i++){

            // Columns 0 and 2 are swapped within each row of three, reading from the untouched lc,
            // so the second call sees the pattern left-right mirrored. For example, cp[3] gets
            // lc[5] and cp[5] gets lc[3].
            cp[i*3].x=lc[i*3+2].x; cp[i*3].y=lc[i*3+2].y;
            cp[i*3+2].x=lc[i*3].x; cp[i*3+2].y=lc[i*3].y;
        }
        LinkCut2kenHen4C1(cp,wisi);
    }
}
