package sra.tool.views;

import javafx.event.EventHandler;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

public class choiceToggleAlt extends choiceToggleAltBase {

	
	public choiceToggleAlt() {
		
		// The fill bar tracks the slider, whose value is one of 0, 0.5 or 1.
		progressBar0.progressProperty().bind(slider.valueProperty());
		// The label follows every value change too, as Home and End move the slider only after
		// the key filter below has run.
		slider.valueProperty().addListener((observable, oldValue, newValue) -> {
			if(newValue.doubleValue() <= .25)
				label.setText("low");
			else if(newValue.doubleValue() >= .75)
				label.setText("high");
			else label.setText("moderate");
		});
		

		
		slider.addEventFilter(KeyEvent.KEY_RELEASED, new EventHandler<KeyEvent>() {
			@Override
			public void handle(KeyEvent ke){
				// Arrow keys move in exact 0.5 steps, so equality tests suffice. Other keys are
				// covered by the value listener above.
				if(ke.getCode() == KeyCode.LEFT || ke.getCode() == KeyCode.RIGHT || ke.getCode() == KeyCode.UP || ke.getCode() == KeyCode.DOWN) {
					double sliderVal = slider.valueProperty().getValue();
					if(sliderVal == 0.0)
						label.setText("low");
					else if(sliderVal == 0.5)
						label.setText("moderate");
					else if(sliderVal == 1.0)
						label.setText("high");
				}
			}
	
		});

		slider.addEventFilter(MouseEvent.MOUSE_RELEASED, new EventHandler<MouseEvent>() {
			@Override
			public void handle(MouseEvent me){
				double sliderVal = slider.valueProperty().getValue();
				// A mouse release can report a value between ticks, so ranges pick the nearest:
				// 0.3 reads "moderate", 0.8 reads "high".
				if(sliderVal <= .25)
					label.setText("low");
				else if(sliderVal >= .75)
					label.setText("high");
				else label.setText("moderate");
			}
	
		});

	}

}
