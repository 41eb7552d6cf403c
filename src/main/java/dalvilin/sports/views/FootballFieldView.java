/*
 * Draws a simplified football field for a Game: two end zones tinted with each team's color, yard
 * marks, a full-height midfield line and an outer border. When the game data allows, it also draws
 * a chevron at the ball spot whose direction depends on which side has possession. setGame picks
 * the team colors and setStrokeColor colors the lines, border and marker; both call invalidate so
 * that onDraw repaints. onDraw recomputes all geometry from the current width and height on every
 * pass. It divides the width into twelve equal units, ten for the field and the remainder for the
 * end zones.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import dalvilin.sportsdata.model.Game;
import dalvilin.sportslib.utils.UIUtils;

public class FootballFieldView extends View {

	private ShapeDrawable container, awayTeam, homeTeam, scaleLine;
	private Paint ballSpotPaint;
	private Path ballSpotPath;
	private Game game;
	/**
	 * Width in pixels of each yard mark, which is centered on its x position.
	 */
	private static final int strokeWidth = 4;
	
	public FootballFieldView(Context context) {
		super(context);
	
		initDrawables();
	}
	
	public FootballFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		initDrawables();
	}
	
	private void initDrawables() {
		
		container = new ShapeDrawable(new RectShape());
		// The border paint only strokes, so the container draws an outline rather than a filled
		// box.
		container.getPaint().setStrokeWidth(4);
		container.getPaint().setStyle(Paint.Style.STROKE);
		
		awayTeam = new ShapeDrawable(new RectShape());
		
		homeTeam = new ShapeDrawable(new RectShape());
		
		scaleLine = new ShapeDrawable(new RectShape());
		
		ballSpotPaint = new Paint();
		ballSpotPath = new Path();
		
		ballSpotPaint.setStyle(Paint.Style.STROKE);
		ballSpotPaint.setStrokeWidth(8);
	}
	
	public void setStrokeColor(int strokeColor) {
		
		container.getPaint().setColor(strokeColor);
		
		scaleLine.getPaint().setColor(strokeColor);
		
		ballSpotPaint.setColor(strokeColor);
		
		invalidate();
	}
	
	public void setGame(Game game) {
		
		this.game = game;
		
		// game must be non-null here, because its fields are read immediately. In a dark theme the
		// light variant is preferred. Subtracting 0x1000000 lowers the alpha byte by one, so
		// 0xFF336699 becomes 0xFE336699. A color of 0 counts as unset and falls back to gray.
		if(UIUtils.isMaterialDarkTheme(getContext()) && game.AwayTeamColorLight != null)
			awayTeam.getPaint().setColor((game.AwayTeamColorLight) - 0x1000000);
		else if(game.AwayTeamColor != 0)
			awayTeam.getPaint().setColor(game.AwayTeamColor - 0x1000000);
		else
			awayTeam.getPaint().setColor(Color.GRAY);
		
		// Home colors follow the same three-way choice as the away colors.
		if(UIUtils.isMaterialDarkTheme(getContext()) && game.HomeTeamColorLight != null)
			homeTeam.getPaint().setColor((game.HomeTeamColorLight) - 0x1000000);
		else if(game.HomeTeamColor != 0)
			homeTeam.getPaint().setColor(game.HomeTeamColor - 0x1000000);
		else
			homeTeam.getPaint().setColor(Color.GRAY);
		
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();
		
		final float yardWidth = width / 12f;
		// Whatever width is left after ten whole yard units is split evenly between the end zones.
		// For example, width 1000 gives yardWidth 83.33, ten truncated units of 830, and end zones
		// of 85 pixels each.
		int endZoneWidth = (width - ((int)yardWidth) * 10) / 2;
		
		// Set the bounds of our background first
		awayTeam.setBounds(0, 0, endZoneWidth, height);
		homeTeam.setBounds(width - endZoneWidth, 0, width, height);
		
		awayTeam.draw(canvas);
		homeTeam.draw(canvas);
		
		// Marks sit at units 2 through 10. Except at midfield, each mark is drawn as two stubs
		// covering the top fifth and the bottom fifth of the height.
		for(int i=2; i<=10; i++) {
			
			if(i == 6)//Midfield line spans the full height
				scaleLine.setBounds(((int)((float)i * yardWidth)) - strokeWidth / 2, 0, ((int)((float)i * yardWidth)) + strokeWidth / 2, height);
			else
				scaleLine.setBounds(((int)((float)i * yardWidth)) - strokeWidth / 2, 0, ((int)((float)i * yardWidth)) + strokeWidth / 2, height / 5);

			scaleLine.draw(canvas);
			
			if(i != 6) {
			
			scaleLine.setBounds(((int)((float)i * yardWidth)) - strokeWidth / 2, (height / 5) * 4, ((int)((float)i * yardWidth)) + strokeWidth / 2, height);
			
			scaleLine.draw(canvas);
			}
		}
		
		// A BallSpotYard of 0 or less skips the marker, as does any missing possession or field
		// side.
		if(game != null && game.Possession != null && game.BallSpotField != null && game.BallSpotYard > 0){
			
			ballSpotPath.reset();//Otherwise the previous marker stays in the path
			
			float fieldWidth = width - (2 * endZoneWidth);
			float ballSpotX = 0;
			
			// Yards count from the named side's goal line: 30 on A gives 30% of fieldWidth and 30
			// on H gives 70%. At 50 the side is ignored. A side other than A or H leaves x at 0.
			if(game.BallSpotYard == 50)
				ballSpotX = fieldWidth / 2f;
			else if(game.BallSpotField.equals("A"))
				ballSpotX = fieldWidth * ((float)game.BallSpotYard / 100f);
			else if(game.BallSpotField.equals("H"))
				ballSpotX = fieldWidth * ((float)(100 - game.BallSpotYard) / 100f);
			
			// The marker spans the middle third of the height, with its tip at mid-height and arms
			// a third of a yard unit wide.
			float markerTopY = height / 3f, markerMidY = height / 2f, markerBottomY = height - (height / 3f);
			float markerWidth = yardWidth / 3f;
			
			// Points are offset from the left edge by one yard unit. For A the arms trail to the
			// left so the tip points right, and for H the reverse. Any other possession value
			// leaves the path empty.
			if(game.Possession.equals("A")) {
				ballSpotPath.moveTo(yardWidth + ballSpotX - markerWidth, markerTopY);
				ballSpotPath.lineTo(yardWidth + ballSpotX, markerMidY);
				ballSpotPath.lineTo(yardWidth + ballSpotX - markerWidth, markerBottomY);				
			}else if(game.Possession.equals("H")) {
				ballSpotPath.moveTo(yardWidth + ballSpotX + markerWidth, markerTopY);
				ballSpotPath.lineTo(yardWidth + ballSpotX, markerMidY);
				ballSpotPath.lineTo(yardWidth + ballSpotX + markerWidth, markerBottomY);
			}
			
			canvas.drawPath(ballSpotPath, ballSpotPaint);
		}
		
		// The border is drawn last so it stays on top of the end zones and marks.
		container.setBounds(0, 0, width, height);
		
		container.draw(canvas);
	}
}
