/*
 * Drives the login screen and the windows it leads to with TestFX, putting a fresh SRALogin on the
 * primary stage before each test. Tests log in through newAssessment, which types a name and then
 * calls the login panel's openAssessment directly with a path in the temp dir. Popup text is read
 * from the labels of every other showing window. Two @AfterEach methods hide every window but the
 * stage, fail if any FX handler threw, and delete survey.xml and new.sra from the SRA folder under
 * LocalAppData.
 */
package sra.tool.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

import sra.tool.SRATool;
import sra.tool.survey.Assessment;
import sra.tool.survey.UserManager;
import sra.tool.util.FileUtil;

/**
 * Login (name + new file) into the main window, the refused empty name, and the windows reached
 * from the login footer and the navigation column: About, Glossary, Version Information, and
 * the out-of-date prompt for a file of older content; a save that fails on exit keeps the window.
 */
@ExtendWith(ApplicationExtension.class)
class LoginAndWindowsTest extends FxRobot {

	@TempDir
	File dir;
	Stage stage;
	SRALogin login;
	List<Throwable> errors = new ArrayList<>();

	@Start
	void start(Stage stage) {
		this.stage = stage;
		// @Start runs on the FX thread, so this handler collects exceptions thrown by event
		// handlers during the test.
		Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
		SRAApplication.INSTANCE.setMainStage(stage);
		// Clears the survey UI held by the shared instance, so the assertSame in the first test
		// compares against the UI created by this test's login.
		SRAApplication.INSTANCE.setSurveyClientUI(null);
		login = new SRALogin();
		Scene scene = new Scene(login, 968, 658);
		scene.getStylesheets().add("sra/tool/resources/sra-main.css");
		stage.setScene(scene);
		stage.show();
	}

	@AfterEach
	void removeUpdate() throws Exception {
		// Requires the LocalAppData environment variable; without it getenv returns null and
		// Paths.get throws.
		Files.deleteIfExists(Paths.get(System.getenv("LocalAppData"), "SRA", "survey.xml"));
		Files.deleteIfExists(Paths.get(System.getenv("LocalAppData"), "SRA", "new.sra"));
	}

	/** Installs the bundled content as an update of version 3.8, through the update's own check. */
	void install38() throws Exception {
		// The bundled survey.xml is copied with its version attribute raised from 3.7 to 3.8; if
		// the text holds no version="3.7", the copy is unchanged.
		File update = new File(dir, "survey.xml");
		try (InputStream bundled = FileUtil.class.getResourceAsStream("survey.xml")) {
			Files.writeString(update.toPath(), new String(bundled.readAllBytes(), StandardCharsets.UTF_8)
					.replace("version=\"3.7\"", "version=\"3.8\""));
		}
		// A true result means UploadNewContent accepted the file as newer content.
		assertTrue(Assessment.UploadNewContent(update.getPath()));
	}

	@AfterEach
	void closePopups() {
		// The windows are copied into a list first because hiding a window removes it from
		// Window.getWindows() while the stream would still be reading it.
		interact(() -> Window.getWindows().stream().filter(w -> w != stage).collect(Collectors.toList())
				.forEach(Window::hide));
		// Tests also call this mid-body, so the check runs at those points too.
		assertEquals(List.of(), errors, "no exception in a handler");
	}

	/** Logs in as name with a new assessment file, as the save dialog of "Start New Assessment" would. */
	SRARoot newAssessment(String name) {
		clickOn("#login-name").write(name);
		// Runs on the FX thread because opening replaces the scene root, which the cast below
		// relies on.
		interact(() -> login.panel.openAssessment(new File(dir, "new.sra").getAbsolutePath(), false));
		return (SRARoot) stage.getScene().getRoot();
	}

	List<String> popupTexts() {
		// Only windows other than the main stage are searched, and the labels come back in window
		// order.
		return Window.getWindows().stream().filter(w -> w != stage && w.isShowing())
				.flatMap(w -> from(w.getScene().getRoot()).lookup((Predicate<Node>) n -> n instanceof Label).queryAllAs(Label.class).stream())
				.map(Label::getText).collect(Collectors.toList());
	}

	Node navButton(String id) {
		// Returns the first node with that id in any window; the navigation buttons are found by
		// their captions used as ids.
		return lookup(n -> id.equals(n.getId())).query();
	}

	@Test
	void emptyNameIsRefusedAndANamedNewUserSeesHome() {
		// The name field is still empty here, so the refusal message is expected instead of a file
		// being opened.
		clickOn("#login-new");
		assertTrue(popupTexts().contains("Please enter your name before starting or opening an assessment."),
				popupTexts().toString());
		assertSame(login, stage.getScene().getRoot(), "nothing opens without a name");
		closePopups();

		SRARoot root = newAssessment("Dana");
		assertEquals("Dana", UserManager.getInstance().getCurrentUser().getName());
		assertSame(root.surveyClientUI, SRAApplication.INSTANCE.getSurveyClientUI());
		assertTrue(lookup(n -> n instanceof HomeScreen).tryQuery().isPresent(), "home screen shown");
		for (String id : new String[] { "Home", "Practice Info", "Assessment", "Reports", "Glossary", "Save", "Logout" })
			assertTrue(navButton(id).isVisible(), id);
		assertTrue(lookup("What is a Security Risk Assessment?").tryQuery().isPresent());
	}

	@Test
	void aboutAndGlossaryWindowsOpen() {
		clickOn("About");
		assertTrue(popupTexts().contains("Security Risk Assessment Tool"), popupTexts().toString());
		closePopups();

		SRARoot root = newAssessment("Eve");
		clickOn(navButton("Glossary"));
		GlossaryScreen glossary = lookup(n -> n instanceof GlossaryScreen).query();
		assertEquals(root.surveyClientUI.assessment.getGlossary().getTerms().size(), glossary.list.getChildren().size());
		assertTrue(from(glossary.list).lookup("Encryption").tryQuery().isPresent());
	}

	@Test
	void versionsShownAreTheInstalledAndTheFilesContent() throws Exception {
		File old = new File(dir, "old.sra");
		// The old file is saved before the 3.8 update is installed, so it keeps 3.7 content, while
		// the file opened afterwards gets 3.8.
		Assessment.BuildAssessment(old.getPath(), false).saveAssessment();
		install38();
		SRARoot root = newAssessment("Fay");
		clickOn("Version Information");
		assertTrue(popupTexts().contains("SRA Tool: 3.7"), popupTexts().toString());
		assertTrue(popupTexts().contains("Content Set: 3.8"), popupTexts().toString());
		closePopups();

		interact(() -> {
			// login is reassigned so that later references point at the new login screen, not the
			// one replaced by the main window.
			stage.getScene().setRoot(login = new SRALogin());
			login.panel.nameField.textField.setText("Fay");
			login.panel.openAssessment(old.getAbsolutePath(), true);
		});
		List<String> texts = popupTexts();
		assertTrue(texts.contains("Content in this file: 3.7"), texts.toString());
		assertTrue(texts.contains("Latest File: 3.8"), texts.toString());
	}

	@Test
	void aFailedSaveOnExitKeepsTheWindowOpenAndSaysSo() throws Exception {
		// After the application starts, its own login is the scene root, which is why login is
		// read back from the stage.
		FxToolkit.setupApplication(SRATool.class);
		login = (SRALogin) stage.getScene().getRoot();
		newAssessment("Gus");
		// A directory at the file's path makes every save of the assessment fail.
		assertTrue(new File(dir, "new.sra").mkdir(), "the assessment's file cannot be written");

		// The event is kept so that its consumed flag can be read after the user answers the
		// prompt.
		WindowEvent close = new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST);
		// Sent with runLater and then waitForFxEvents so the test thread stays free to click the
		// prompt this handler opens.
		Platform.runLater(() -> stage.getOnCloseRequest().handle(close));
		WaitForAsyncUtils.waitForFxEvents();
		clickOn("Save and Exit");
		assertTrue(close.isConsumed(), "the window stays open");
		assertTrue(popupTexts().contains(SRARoot.SAVE_FAILED), popupTexts().toString());
		closePopups();

		// A confirmed logout saves as well, and it fails for the same reason.
		clickOn(navButton("Logout"));
		clickOn("Confirm");
		assertTrue(popupTexts().contains(SRARoot.SAVE_FAILED), popupTexts().toString());
		// The failing close handler is removed before the test ends.
		interact(() -> stage.setOnCloseRequest(null));
	}
}
