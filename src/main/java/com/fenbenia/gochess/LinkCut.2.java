/*
 * Static helpers that score points around a diagonal shape, where ap and bp are two stones, kr is
 * the point between them and yp is the stone whose colour is wisi. Every method reads the shared
 * board gbn, plays trial moves with TamesiUtu and takes them back with TamesiModosu. While a trial
 * is on, h_gbn and the Hyoka1-family scores are read. Results go out through Hyoka.addKoho, with
 * my_isi deciding which point is offered. Trials are undone in the reverse order they were made,
 * and where a TamesiUtu result is tested, its undo happens only when it returned true, so the
 * number of undos always matches the moves that took place.
 */
package com.fenbenia.gochess;

import android.graphics.Point;

/***********************************/
/* リンク・カットの定石判断	   */
/***********************************/
public class LinkCut extends Tamesu {

	/** コスミでの2つ飛びの間へのコンビネーションの手 **/
	private static boolean LinkCutCombiKosumi(Point ap, Point bp, Point kr, Point yp) {
		// XOR 3 swaps the two stone colours, e.g. 1^3 = 2 and 2^3 = 1, so isi is the colour
		// opposite yp's.
		int wisi=gbn.getStatus(yp);
		int isi=wisi^3;
		Point h,fa,fb;
		Point m;
		// Element 0 of CheckRound is compared with 6 here and with 5 at h below; the branch
		// chooses between looking for wisi stones two steps out from kr and checking the points
		// beyond ap and bp.
		if(gbn.CheckRound(yp)[0]==6) {
			int tkys;
			tkys=wisi;
			fa=Basic.GetOverSide2(kr,ap);
			if(gbn.getStatus(fa) == tkys) {
				h=Basic.GetOverSide(bp,yp);
				if(gbn.CheckRound(h)[0]==5) {
					return true;
				}
			}
			// Same test with bp in place of ap; either side matching is enough to return true.
			fa=Basic.GetOverSide2(kr,bp);
			if(gbn.getStatus(fa) == tkys) {
				h=Basic.GetOverSide(ap,yp);
				if(gbn.CheckRound(h)[0] == 5) {
					return true;
				}
			}
		} else {
			/* ap側 */
			fa=Basic.GetOverSide(ap,yp);
			// This side needs three things in a row: a wisi stone at fa, an isi stone beyond it
			// and an empty point at m.
			if(gbn.getStatus(fa) == wisi) {
				h=Basic.GetOverSide(yp,fa);
				if(gbn.getStatus(h) == isi) {
					m=Basic.GetOverSide(kr,bp);
					if(gbn.getStatus(m) == 0) {
						return true;	/* 連絡 */
					}
				}
			}
			/* bp側 */
			fb=Basic.GetOverSide(bp,yp);
			if(gbn.getStatus(fb) == wisi) {
				h=Basic.GetOverSide(yp,fb);
				if(gbn.getStatus(h) == isi) {
					m=Basic.GetOverSide(kr,ap);
					if(gbn.getStatus(m) == 0) {
						return true;
					}
				}
			}
		}
		// Neither side matched.
		return false;
	}

	/**************************/
	/* コスミでypが1空の場合  */
	/**************************/
	private static void LinkCutKosumiKK1(Point ap, Point bp, Point kr, Point yp) {
		Ren r_yp = gbn.getRen(yp);
		// Only a yp chain whose getRoundKuuSu is exactly 1 is handled.
		if(r_yp.getRoundKuuSu() != 1) {
			return;		/* 1空でなければ見ない */
		}
		Ren r_ap = gbn.getRen(ap);
		int kuu_su_ap = r_ap.getRoundKuuSu();	/* 空数 */
		Ren r_bp = gbn.getRen(bp);
		int kuu_su_bp = r_bp.getRoundKuuSu();	/* 空数 */
		int wisi = r_yp.getIsiIro();
		Point tr;
		int pt;
		int pt1,pt2;
		int isi;
		// Both ap and bp at 2 goes to RyoAtariSichoNigeru, exactly one at 2 scores kr here, and
		// neither at 2 goes to LinkCutKosumiKK1atariTugu.
		if((kuu_su_ap == 2) || (kuu_su_bp == 2)) {
			if((kuu_su_ap == 2) && (kuu_su_bp == 2)) {
				/* ２か所とも２空 */
				RyoAtariSichoNigeru(ap,bp,kr,yp,wisi);
			} else {
				/* どちらかが2空 */
				tr=r_yp.getRkuuL(0);
				if(!gbn.getToru(wisi,kr)) {
					isi=wisi^3;
					TamesiUtu(wisi,kr);
					// The first trial is always undone; the isi move at tr is undone only if it
					// was played.
					boolean uteru=TamesiUtu(isi,tr);
					pt2=Hyoka1(wisi);
					// Integer three quarters, e.g. 40 becomes 30 and 7 becomes 5.
					pt2=(pt2*3)/4;
					if(uteru) {
						TamesiModosu();
					}
					TamesiModosu();
					// Read after both undos, so UtuHyoka1 sees the unchanged board; kr's value is
					// the isi score plus the reduced wisi score.
					pt1=UtuHyoka1(isi,kr);
					pt=pt1+pt2;
					Hyoka.addKoho(kr,pt);
				}
			}
		} else {
			LinkCutKosumiKK1atariTugu(ap,bp,kr,yp);
		}
	}

	/**************************************/
	/* アタリの後に継ぐ手の評価           */
	/**************************************/
	private static void LinkCutKosumiKK1atariTugu(Point ap, Point bp, Point kr, Point yp) {
		Point tg;
		// tg is entry 0 of the yp chain's list, the one point counted when getRoundKuuSu is 1.
		tg=gbn.getRen(yp).getRkuuL(0);	/* tgは1空 */
		int wisi=gbn.getStatus(yp);
		// Both tg and kr must fail getUtenai and getUtuTrr for wisi, and getToru must be false at
		// both points derived from kr and ap/bp.
		if(!gbn.getUtenai(wisi,tg)) {
			if(!gbn.getUtuTrr(wisi,tg)) {
				if(!gbn.getUtenai(wisi,kr)) {
					if(!gbn.getUtuTrr(wisi,kr)) {
						Point h;
						h=Basic.GetOverSide(kr,bp);
						if(!gbn.getToru(wisi,h)) {
							h=Basic.GetOverSide(kr,ap);
							if(!gbn.getToru(wisi,h)) {
								TamesiUtu(wisi,tg);
								TamesiUtu(wisi,kr);
								// A true ThinkSicho on kr, after wisi plays tg then kr, drops the
								// candidate; both trials are undone on either path.
								boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
								if(SichoTrr) {
									TamesiModosu();
									TamesiModosu();
								} else {
									int pt = Hyoka1(wisi);
									// Halved for my_isi, quartered otherwise, e.g. 40 gives 20 or
									// 10.
									if(wisi == my_isi) {
										pt /= 2;
									} else {
										pt /= 4;
									}
									Hyoka.addKoho(tg, pt);
									TamesiModosu();
									TamesiModosu();
								}
							}
						}
					}
				}
			}
		}
	}

	/************************************************/
	/* 1線のコスミでのキリと取りの評価              */
	/************************************************/
	private static void LinkCutKosumiToru(Point ap, Point bp, Point kr, Point yp) {
		if(gbn.Nansen(kr) != 1) {
			return;		/* 1線ではない。 */
		}
		Point cp,dp,os,k2,y2,sm;
		int wisi;
		int isi;
		int pt,pt1,pt2;
		if(gbn.Nansen(ap) == 1) {
			/* 1線の方の石を cp とする */
			cp=ap;
			dp=bp;
		} else {
			cp=bp;
			dp=ap;
		}
		os=Basic.GetOverSide(cp,kr);
		if(gbn.getStatus(os) == 0) {
			int[] TYsu = gbn.CheckTateYoko(os);
			// Entries 0 and 3, the same indices as the empty and off-board statuses, must add up
			// to exactly 4.
			if(TYsu[0]+TYsu[3] == 4) {
				k2=Basic.GetOverSide(dp,yp);
				y2=Basic.GetOverSide(kr,cp);
				if(gbn.getStatus(y2) != 3) {	/* 盤外でない。 */
					Ren r1=gbn.getRen(cp);
					// The cp chain number is recorded before any trial move.
					Yoyaku.addRenNo(r1.getRenNo());
					wisi=gbn.getStatus(yp);
					isi=wisi^3;	/* 相手 */
					TamesiUtu(wisi,kr);
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(kr);
					// Chains and groups on h_gbn are rebuilt after wisi plays kr; a group of three
					// or fewer MeSu with no Semeai flag ends the check.
					if((g1.getMeSu() <= 3) && !g1.getSemeai()) {
						TamesiModosu();
					} else {
						sm=gbn.getSumiLocate(os);
						// At getSumiLocate (1,1) the wisi score is read at once; elsewhere isi at
						// os and wisi at cp are tried first and undone.
						if((sm.x==1) && (sm.y==1)) {
							pt2=Hyoka1(wisi);
						} else {
							TamesiUtu(isi,os);
							TamesiUtu(wisi,cp);
							pt2=Hyoka1(wisi);
							TamesiModosu();
							TamesiModosu();
						}
						// Undoes wisi at kr, so the counts and k2 status below come from the
						// unchanged board.
						TamesiModosu();
						Ren r2=gbn.getRen(yp);
						int kuu_su2=r2.getRoundKuuSu();
						Ren r3=gbn.getRen(y2);
						int kuu_su3=r3.getRoundKuuSu();
						int sts=gbn.getStatus(k2);
	
						// Now isi plays kr; a true ThinkSicho drops the candidate.
						TamesiUtu(isi,kr);
						boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
						if(SichoTrr) {
							TamesiModosu();
						} else {
							pt1=Hyoka1(isi);
							TamesiModosu();
							Point sp = kr;
							// With k2 empty and both yp and y2 chains at 2, isi k2 then wisi kr is
							// tried; if ThinkSicho on yp holds, isi answers at its point, pt1 is
							// re-read and the offered point becomes k2.
							if(sts == 0) {
								if(kuu_su2 == 2) {
									if(kuu_su3 == 2) {
										if(!gbn.getUtenai(isi,k2)) {
											if(!gbn.getUtuTrr(isi,k2)) {
												TamesiUtu(isi,k2);
												TamesiUtu(wisi,kr);
												if(Tesuji.ThinkSicho(h_gbn, yp)) {
													Point tr = Tesuji.getSichoLocate();
													TamesiUtu(isi,tr);
													pt1=Hyoka1(isi);
													TamesiModosu();
													sp = k2;
													if(isi == my_isi) {
														// Only for my_isi is the sequence k2, kr, tr
														// reserved.
														Yoyaku.add(k2, kr, tr);
													}
												}
												TamesiModosu();
												TamesiModosu();
											}
										}
									}
								}
							}
							// A positive total gets 4 more, e.g. 10 becomes 14; zero or negative
							// totals stay as they are.
							pt=pt1+pt2;
							if(pt > 0) {
								pt += 4;
							}
							// my_isi gets sp, which is k2 after the sequence above and kr
							// otherwise.
							if(isi == my_isi) {
								Hyoka.addKoho(sp,pt);
							} else {
								Hyoka.addKoho(kr,pt);
							}
						}
					}
				}
			}
		}
	}

	/*******************************/
	/* ｷﾘﾃｷ取って打たれないように */
	/*******************************/
	private static void KiruKou(Point yp, Point kr) {	/* コウへの対応を含む。 */
		// For a kr that fails getToru, scores kr from wisi's trial at tg and kr, or averages both
		// sides when wisi has no getAtari at kr, and offers isi kr or kp.
		int wisi = gbn.getStatus(yp);
		int isi = wisi^3;
		Point tr, tg;
		int pt;
		int pt1, pt2;
		if(!gbn.getToru(wisi,kr)) {
			Ren r_yp = gbn.getRen(yp);
			tg=r_yp.getRkuuL(0);
			Point kp = new Point(0, 0);
			// When isKou holds at tg, kp falls back to kr; otherwise kp is tg.
			boolean KouTrr = Basic.isKou(tg);
			if(KouTrr) {
				kp = kr;
			} else {
				kp = tg;
			}
			if(!gbn.getUtenai(wisi,tg)) {
				if(!gbn.getUtuTrr(wisi,tg)) {
					// tr.x > 0 below marks that getTateYokoAtariTugi found a point after wisi
					// plays tg and kr.
					if(gbn.getAtari(wisi,kr) > 0) {
						TamesiUtu(wisi,tg);
						TamesiUtu(wisi,kr);
						tr = getTateYokoAtariTugi(kr);
						if(tr.x > 0) {
							// When ThinkSicho on tr holds, the isi move is undone before scoring,
							// so the score leaves it out; otherwise it is scored with the move on
							// and undone after.
							boolean uteru = TamesiUtu(isi,tr);
							if(uteru) {
								boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, tr);
								if(SichoTrr) {
									TamesiModosu();
									pt=Hyoka1(wisi);
								} else {
									pt=Hyoka1(wisi);
									TamesiModosu();
								}
							} else {
								pt=Hyoka1(wisi);
							}
						} else {
							pt=Hyoka1(wisi);
						}
						// These undo the tg and kr trials.
						TamesiModosu();
						TamesiModosu();
						Hyoka.addKoho(kr,pt);
					} else {
						TamesiUtu(wisi,kr);
						// A true ThinkSicho on wisi's kr drops the candidate.
						pt1=Hyoka1a(wisi);
						boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
						if(SichoTrr) {
							TamesiModosu();
						} else {
							TamesiModosu();
							pt2=UtuHyoka1a(isi,kp);
							// Average of both sides, e.g. 30 and 11 give 20 under integer
							// division.
							pt=(pt1+pt2)/2;
							if(isi == my_isi) {
								Hyoka.addKoho(kp,pt);
							} else {
								Hyoka.addKoho(kr,pt);
							}
						}
					}
				}
			}
		}
	}

	/****************************************************/
	/* キリチガイの評価                                 */
	/****************************************************/
	private static void Kirichigai(Point ap, Point bp, Point yp, Point kr) {
		int wisi=gbn.getStatus(yp);
		// Only for my_isi at yp with kr failing getUtuTrr, and ap and bp single stones each at
		// getRoundKuuSu 3.
		if(wisi == my_isi) {
			if(!gbn.getUtuTrr(wisi,kr)) {
				Ren r_ap=gbn.getRen(ap);
				Ren r_bp=gbn.getRen(bp);
				if((r_ap.getIsiSu() == 1) && (r_bp.getIsiSu() == 1)) {
					if((r_ap.getRoundKuuSu() == 3) && (r_bp.getRoundKuuSu() == 3)) {
						Point a1,a2;
						a1=Basic.GetOverSide(yp,ap);
						a2=Basic.GetOverSide(yp,bp);
						int[] TYsu1 = gbn.CheckTateYoko(a1);
						int[] TYsu2 = gbn.CheckTateYoko(a2);
						int pt=0;
						TamesiUtu(wisi,kr);
						h_gbn.initRen();
						Ren r3=h_gbn.getRen(kr);
						// Chains on h_gbn are refreshed after wisi plays kr; more than two KuuSu
						// at kr is needed to go on.
						if(r3.getKuuSu(h_gbn) > 2) {
							// Each of a1 and a2 with TYsu[0] of at least 2 is tried, and the
							// better half score wins, e.g. 18 and 24 give 9 and 12, so 12; with
							// neither, kr is still added at 0.
							if(TYsu1[0] >= 2) {
								TamesiUtu(wisi,a1);
								pt=Hyoka1(wisi) / 2;
								TamesiModosu();
							}
							if(TYsu2[0] >= 2) {
								TamesiUtu(wisi,a2);
								int pt2=Hyoka1(wisi) / 2;
								TamesiModosu();
								if(pt < pt2) {
									pt=pt2;
								}
							}
							TamesiModosu();
							Hyoka.addKoho(kr,pt);
						} else {
							TamesiModosu();
						}
					}
				}
			}
		}
	}

	/*************************************/
	/* コスミでのケイマの連絡・切断      */
	/*************************************/
	private static boolean LinkCutKosumiKeima(Point ap, Point bp, Point kr, Point yp) {
		Point a1, a2, tg, tr, k1, k2;
		Ren r1,r2;
		int wisi;
		int isi, pt, pt2;

		// Both k1 and k2 must be empty.
		k1=Basic.GetOverSide(ap,kr);	/*ｷﾘﾃｷ */
		k2=Basic.GetOverSide(bp,kr);
		if(gbn.getStatus(k1) != 0) {
			return false;
		}
		if(gbn.getStatus(k2) != 0) {
			return false;
		}
		r1=gbn.getRen(ap);
		r2=gbn.getRen(bp);
		// Here isi is ap's colour and wisi its opposite, not taken from yp.
		isi=r1.getIsiIro();
		wisi=isi^3;
		a1=Basic.GetOverSide(yp,ap);
		a2=Basic.GetOverSide(yp,bp);
		// Rejects when a1 or a2 holds wisi, or when both chains are at 2.
		if(gbn.getStatus(a1) == wisi) {
			return false;
		}
		if(gbn.getStatus(a2) == wisi) {
			return false;
		}
		if(r1.getRoundKuuSu() == 2) {
			if(r2.getRoundKuuSu() == 2) {
				return false;
			}
		}
		// Either chain flagged by getSichoTrr makes kr a HyokaBWadd_a point and counts as handled.
		if(r1.getSichoTrr() || r2.getSichoTrr()) {
			HyokaBWadd_a(kr);
			return true;
		}
		h_gbn.getTesu();
		// tr is the listed point of the ap chain that is not kr; if both equal kr it stays (0,0).
		if(r1.getRoundKuuSu() == 2) {
			tr=new Point(0,0);
			for(int i=0; i<2; i++) {
				tg=r1.getRkuuL(i);
				if((tg.x != kr.x) || (tg.y != kr.y)) {
					tr=tg;
					break;
				}
			}
			// isi answers only when ThinkSicho on wisi's kr is false.
			TamesiUtu(wisi,kr);
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
			if(!SichoTrr) {
				boolean uteru = TamesiUtu(isi,tr);
				if(uteru) {
					/*** 逃げが仕事になってないか。 ***/
					TamesiUtu(wisi,k1);		/* まず逃げ */
					// If wisi's k1 group is dead after isi plays tr, all three trials are undone
					// and false is returned.
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(k1);
					boolean Death = g1.getDeath();
					TamesiModosu();
					TamesiModosu();
					if(Death) {
						TamesiModosu();
						return false;
					}
				}
				// pt is the lower of two orders, isi k1 then wisi tr and isi tr then wisi k1, e.g.
				// 15 and 9 give 9.
				TamesiUtu(isi,k1);
				TamesiUtu(wisi,tr);
				pt=Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
				uteru = TamesiUtu(isi,tr);
				if(uteru) {
					TamesiUtu(wisi,k1);
					pt2=Hyoka1(wisi);
					if(pt2 < pt) {
						pt=pt2;
					}
					TamesiModosu();
					TamesiModosu();
				}
				Hyoka.addKoho(kr,pt);
			}
			// Undoes wisi at kr on both paths, before the chain is recorded.
			TamesiModosu();
			Yoyaku.addRenNo(r1.getRenNo());
			return true;
		}
		// Same steps for the bp chain with k2 and r2.
		if(r2.getRoundKuuSu() == 2) {
			tr=new Point(0,0);
			for(int i=0; i<2; i++) {
				tg=r2.getRkuuL(i);
				if((tg.x != kr.x) || (tg.y != kr.y)) {
					tr=tg;
					break;
				}
			}
			TamesiUtu(wisi,kr);
			boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, kr);
			if(!SichoTrr) {
				boolean uteru = TamesiUtu(isi,tr);
				if(uteru) {
					/*** 逃げが仕事になってないか。 ***/
					TamesiUtu(wisi,k2);			/* まず逃げ */
					h_gbn.initRenJiGun();
					Gun g1=h_gbn.getGun(k2);
					boolean Death = g1.getDeath();
					TamesiModosu();
					TamesiModosu();
					if(Death) {
						TamesiModosu();
						return false;
					}
				}
				TamesiUtu(isi,k2);
				TamesiUtu(wisi,tr);
				pt=Hyoka1(wisi);
				TamesiModosu();
				TamesiModosu();
				uteru = TamesiUtu(isi,tr);
				if(uteru) {
					TamesiUtu(wisi,k2);
					pt2=Hyoka1(wisi);
					if(pt2 < pt) {
						pt=pt2;
					}
					TamesiModosu();
					TamesiModosu();
				}
				Hyoka.addKoho(kr,pt);
			}
			TamesiModosu();
			Yoyaku.addRenNo(r2.getRenNo());
			return true;
		}
		return false;
	}

	/*************************************/
	/* 二間トビ                          */
	/*************************************/
	private static boolean LinkCutKosumi2moku(Point ap, Point bp, Point kr, Point yp, int pt) {
		Ren r_yp = gbn.getRen(yp);
		// True only for a two-stone yp chain at 3 whose group also has two stones and with TYsu[0]
		// at kr equal to 2; ap, bp and pt are not read.
		if(r_yp.getIsiSu() == 2) {
			if(r_yp.getRoundKuuSu() != 3) {
				return false;
			}
			Gun g_yp = gbn.getGun(yp);
			if(g_yp.getIsiSu() == 2) {
				int[] TYsu = gbn.CheckTateYoko(kr);
				if(TYsu[0] == 2) {
					return true;
				}
			}
		}
		return false;
	}

	/*************************************/
	/* 2目の石のアタマ                   */
	/*************************************/
	private static boolean LinkCutKosumi2Atama(Point ap, Point bp, Point kr, Point yp, int pt) {
		Point h,s1,s2;
		Ren r_ap,r_bp;
		int wisi=gbn.getStatus(yp);
		Locate lt=gbn.getLocateInfo(kr);
		// Any countInsideOKeima for wisi at kr ends the check.
		int count=lt.countInsideOKeima(wisi);
		if(count > 0) {
			return false;
		}
		r_ap=gbn.getRen(ap);
		int ap_isi_su=r_ap.getIsiSu();
		r_bp=gbn.getRen(bp);
		int bp_isi_su=r_bp.getIsiSu();
		if((ap_isi_su == 2) || (bp_isi_su == 2)) {
			int isi=wisi^3;
			int ap_kuu_su=r_ap.getRoundKuuSu();
			// h is offered at pt when empty with CheckRound[0] of 6; bp is tried only if ap does
			// not return.
			if((ap_isi_su == 2) && (ap_kuu_su == 3)) {
				s1=Basic.GetOverSide(yp,ap);
				if(gbn.getStatus(s1) == isi) {
					h=Basic.GetOverSide(ap,s1);
					if(gbn.getStatus(h) == 0) {
						if(gbn.CheckRound(h)[0] == 6) {
							Hyoka.addKoho(h,pt);
							return true;
						}
					}
				}
			}
			int bp_kuu_su=r_bp.getRoundKuuSu();
			if((bp_isi_su == 2) && (bp_kuu_su == 3)) {
				s2=Basic.GetOverSide(yp,bp);
				if(gbn.getStatus(s2) == isi) {
					h=Basic.GetOverSide(bp,s2);
					if(gbn.getStatus(h) == 0) {
						if(gbn.CheckRound(h)[0] == 6) {
							Hyoka.addKoho(h,pt);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/* 3線の石があるコスミの連絡・切断 */
	private static boolean LinkCutKosumi3sen(Point ap, Point bp, Point kr, Point yp) {
		Point cp,dp,ng,nb,mg,os;
		int wisi,isi,pt;
		Ren r1,r_yp;

		int ap_sen=gbn.Nansen(ap);
		int bp_sen=gbn.Nansen(bp);
		cp=new Point(0,0);
		dp=new Point(0,0);
		if((ap_sen == 3)) {
			/* 3線の方の石を cp とする */
			cp=ap;
			dp=bp;
		} else if(bp_sen == 3) {
			cp=bp;
			dp=ap;
		} else{
			return false;
		}
		if((ap_sen == 3) && (bp_sen == 3)) {
			/* とりあえず2空の方を選ぶ */
			r1=gbn.getRen(ap);
			if(r1.getRoundKuuSu() == 2) {
				cp=ap;
				dp=bp;
			} else {
				r1=gbn.getRen(bp);
				if(r1.getRoundKuuSu() == 2) {
					cp=bp;
					dp=ap;
				}
			}
		}
		r1=gbn.getRen(cp);
		// cp must be at 2 and ng, nb, mg and os must all be empty, each derived from the one
		// before.
		if(r1.getRoundKuuSu() == 2) {
			ng=Basic.GetOverSide(yp,cp);
			if(gbn.getStatus(ng) == 0) {
				nb=Basic.GetOverSide(dp,kr);
				if(gbn.getStatus(nb) == 0) {
					mg=Basic.GetOverSide(nb,ng);
					if(gbn.getStatus(mg) == 0) {
						os=Basic.GetOverSide(ng,mg);
						if(gbn.getStatus(os) == 0) {
							int[] TYsu = gbn.CheckTateYoko(os);
							wisi=gbn.getStatus(yp);
							isi=wisi^3;	/* 相手 */
							// No isi stone may be counted around os.
							if(TYsu[isi] == 0) {
								pt = HyokaBW(kr);
								// my_isi is offered kr; the other side gets the yp chain's
								// getSichoLocate point or else getBestTugi.
								if(wisi == my_isi) {
									Hyoka.addKoho(kr,pt);
								} else {
									r_yp=gbn.getRen(yp);
									if(r_yp.getSichoTrr()) {
										Point tr=r_yp.getSichoLocate();
										Hyoka.addKoho(tr,pt);
									} else {
										Point tg = Basic.getBestTugi(gbn, ap, bp, kr, yp);
										Hyoka.addKoho(tg,pt);
									}
								}
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/* 2線の石があるコスミの連絡・切断 */
	private static boolean LinkCutKosumi2sen(Point ap, Point bp, Point kr, Point yp) {
		Point hn,fa,tr,tg,nb;
		Point cp,dp;
		Ren r_cp,r_dp,r3;
		int wisi,isi;
		int pt,pt1,pt2,kuu_su;

		cp=ap;
		dp=bp;
		if(gbn.Nansen(cp) != 2) {
			cp=bp;
			dp=ap;
		}
		if(gbn.Nansen(ap) == 1) {
			LinkCutKosumi2senHen(cp,dp,kr,yp);
			return true;
		}
		fa=Basic.GetOverSide(kr,cp);
		wisi=gbn.getStatus(yp);
		isi=wisi^3;
		int[] TYsu = gbn.CheckTateYoko(kr);
		if((gbn.Nansen(fa) == 1) && (TYsu[wisi] == 0)) {
			LinkCutKosumi2sen1(cp,dp,kr,yp);
			return true;
		}
		if(gbn.Nansen(fa) != 2) {
			return false;
		}
		r_cp=gbn.getRen(cp);
		r_dp=gbn.getRen(dp);
		kuu_su=r_dp.getRoundKuuSu();
		// A dp chain at 1 skips scoring and falls through to return false.
		if(kuu_su == 1) {
			/* dpがアタリなら見ない */
		} else if(r_cp.getSichoTrr()) {
			/* cpが2線でｼﾁｮｰ */
			Sicho2sen(cp,kr,yp,wisi);
			return true;
		} else {
			kuu_su=r_cp.getRoundKuuSu();
			if(kuu_su != 2) {
				return false;
			}
			// tg starts at getBestTugi; with fa empty it becomes hn when hn is empty, yp is at 2
			// and TYsu[0] at hn is at least 2, otherwise nb when TYsu[0] there is exactly 3.
			tg = Basic.getBestTugi(gbn, ap, bp, kr, yp);
			if(gbn.getStatus(fa) == 0) {	/* ｷﾘﾃｷあり */
				hn=Basic.GetOverSide(dp,yp);
				r3=gbn.getRen(yp);
				if(gbn.getStatus(hn) == 0) {
					if(r3.getRoundKuuSu() == 2) {
						TYsu = gbn.CheckTateYoko(hn);
						if(TYsu[0] >= 2) {
							tg=hn;
						}
					}
				}
				if((tg.x != hn.x) || (tg.y != hn.y)) {
					nb=Basic.GetOverSide(yp,dp);
					if(gbn.getStatus(nb) == 0) {
						TYsu = gbn.CheckTateYoko(nb);
						if(TYsu[0] == 3) {
							tg=nb;
						}
					}
				}
			}
			// Read before any trial, so isi's value at tg comes from the unchanged board.
			pt1=UtuHyoka1(isi,tg);
			// Only with dp at 3: once wisi plays kr and cp drops to one KuuSu, isi plays there; a
			// candidate is added when ThinkSicho on dp holds, or at once with Hyoka1 when that
			// move cannot be played.
			if(r_dp.getRoundKuuSu() == 3) {
				TamesiUtu(wisi,kr);
				h_gbn.initRen();
				r3=h_gbn.getRen(cp);
				if(r3.getKuuSu(h_gbn) == 1) {
					Point kuu=r3.getRkuuL(0);
					boolean uteru = TamesiUtu(isi,kuu);
					if(uteru) {
						boolean SichoTrr = Tesuji.ThinkSicho(h_gbn, dp);
						if(SichoTrr) {
							tr = Tesuji.getSichoLocate();
							pt2=UtuHyoka1(wisi,tr);
							pt=pt1+pt2;
							if(isi == my_isi) {
								Hyoka.addKoho(tg,pt);
							} else {
								Hyoka.addKoho(kr,pt);
							}
						}
						TamesiModosu();
					} else {
						pt2=Hyoka1(wisi);
						pt=pt1+pt2;
						if(isi == my_isi) {
							Hyoka.addKoho(tg,pt);
						} else {
							Hyoka.addKoho(kr,pt);
						}
					}
				}
				TamesiModosu();
			}
			// True even if no candidate was added.
			return true;
		}
		return false;
	}

}
