/*
 * Builds and runs the main window of a Swing application whose components share one Idioma object
 * for their texts and one JTextPane used as a status bar. The whole layout is created on the event
 * dispatch thread, with the menu, tool, side and central panels wired to each other and this
 * object registered as the menu and tool bars' action listener. actionPerformed routes each action
 * command to a dialog, a reset of the side and central panels, a language switch or the opening of
 * a bundled PDF manual.
 */
import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

public class EeE extends JFrame implements ActionListener {

    /**
     * The frame that is actually shown; the EeE instance itself only serves as the ActionListener.
     */
    private JFrame window;
    
    private MenuBarEstabilidad menubar;
    private ToolBarEstabilidad toolbar;
    private SideBarEstabilidad sidebar;
    private CentralEstabilidad central;
    private JTextPane statusbar;
    
    private Nuevo nuevo;
    private Acerca acerca;    
    
    private Idioma idioma;
    
    public static void main(String ... args){
        new EeE();
    }
    
    /**
     * Returns before any component exists, since all of them are created by the invokeLater task;
     * CambiarIdioma and actionPerformed dereference those fields, so they rely on that task having
     * run.
     */
    public EeE(){
        
        EventQueue.invokeLater(() -> {
            // Preparar apariencia
            try {
                UIManager.setLookAndFeel(NimbusLookAndFeel.class.getName());
            }catch(ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
              e.printStackTrace();      
            }
            
            // Preparar idioma
            CrearIdioma("es");
            
            // Crear ventana principal
            window = new JFrame();
            // CrearIdioma must run before this line, as the title and every component constructor
            // read from idioma.
            window.setTitle(idioma.getProperty("titulo"));
            
            // Crear panel inferior
            statusbar = new JTextPane();
            
            // Agregar componentes a ventana
            window.getContentPane().add(statusbar,BorderLayout.SOUTH);
         
            // Crear menu
            menubar = new MenuBarEstabilidad(window,statusbar,idioma);
            menubar.addActionListener(this); // Agregar escuchador
            
            // Menubar
            window.setJMenuBar(menubar);
            
            // ToolBar
            toolbar = new ToolBarEstabilidad(statusbar,idioma);
            toolbar.addActionListener(this); // Agregar escuchador
            window.getContentPane().add(toolbar,BorderLayout.NORTH);
            
            // Central
            central = new CentralEstabilidad(window,statusbar,idioma);
            JScrollPane su = new JScrollPane(central);
            window.getContentPane().add(su,BorderLayout.CENTER);
            
            // Sidebar
            sidebar = new SideBarEstabilidad(BoxLayout.PAGE_AXIS,central,statusbar,menubar,idioma);
            JScrollPane sb = new JScrollPane(sidebar);
            window.getContentPane().add(sb,BorderLayout.WEST);
            // The side bar is built with references to central and menubar, so those exist first
            // and receive the side bar back only here, giving each a reference to the other.
            central.IncluirSideBar(sidebar);
            menubar.IncluirSideBar(sidebar);
            menubar.IncluirCentral(central);
            
            // Ventana Nuevo
            nuevo = new Nuevo(sidebar,central,menubar,idioma);
            
            // Ventana Acerca
            acerca = new Acerca(idioma);
            
            // Inicalizar ventana
            window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            window.setMinimumSize(new Dimension(800, 600));
            window.pack();
            window.setLocationRelativeTo(null);
            window.setVisible(true);
        });
        
    }
    
    public void CrearIdioma(String idiomaS){
        idioma = new Idioma(idiomaS);
    }
    
    /**
     * Replaces the shared Idioma and passes the new one to the title and to each of the six
     * components that received the old one at construction.
     */
    public void CambiarIdioma(String idiomaS){
        idioma = new Idioma(idiomaS);
        window.setTitle(idioma.getProperty("titulo"));
        menubar.CambiarIdioma(idioma);
        sidebar.CambiarIdioma(idioma);
        nuevo.CambiarIdioma(idioma);
        central.CambiarIdioma(idioma);
        toolbar.CambiarIdioma(idioma);
        acerca.CambiarIdioma(idioma);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Commands matched by no branch are ignored; "es" and "en" double as the language codes
        // handed to CambiarIdioma.
        String command = ae.getActionCommand();
        if(command.equals("nuevo")){
            nuevo.setVisible(true);
        }else if(command.equals("cerrar")){
            // Resets the side bar dimension to 0 and calls the clearing methods of the side bar
            // and central panel, leaving the window open.
            sidebar.ModificarDimension(0);
            sidebar.LimpiarAlgoritmos();
            sidebar.LimpiarReferencias();
            central.BorrarTodo();
        }else if(command.equals("es") || command.equals("en")){
            CambiarIdioma(command);
        }else if(command.equals("acerca")){
            acerca.setVisible(true);
        }else if(command.equals("ayuda")){
            try {
                // The bundled manual is copied into the system temporary directory as
                // manualTmp.pdf because Desktop.open needs a File, not a class-path resource; each
                // call overwrites the previous copy.
                File fayuda = new File(System.getProperty("java.io.tmpdir"), "manualTmp.pdf");
                // The streams are closed before the viewer opens the copy, and also when the copy
                // fails.
                try (InputStream in = getClass().getResourceAsStream("ayuda/manualUsuario.pdf");
                        FileOutputStream fout = new FileOutputStream(fayuda);
                        FileWriter fw = new FileWriter(fayuda)) {

                    byte buffer[] = new byte[512 * 1024];

                    int leidos = 0;

                    // copy streams
                    while((leidos = in.read(buffer)) != -1) {
                            // read may fill only part of the buffer, so only leidos bytes are
                            // written; a 700 KiB manual could be copied as 524288 bytes and then
                            // 192512 bytes.
                            fout.write(buffer, 0, leidos);
                    }
                }
                
                Desktop d = Desktop.getDesktop();
                d.open(fayuda);
            }catch(IOException | UnsupportedOperationException e){
                // An I/O failure or a platform without desktop support ends in an error dialog
                // showing the localized ayuda_error text instead of an exception.
                JOptionPane.showMessageDialog(window, idioma.getProperty("ayuda_error"), null, JOptionPane.ERROR_MESSAGE);
            }
        }        
    }
    
}
